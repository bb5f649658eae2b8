package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

 /**
  * Holds the image and two text views of one tweet row for reuse.
  */
 final class TweetViewHolder
 {
   ImageView image;
   TextView firstText;
   TextView secondText;

   private TweetViewHolder(TweetAdapter paramTweetAdapter)
   {
   }

   /**
    * The byte argument only selects this constructor.
    */
   TweetViewHolder(TweetAdapter paramTweetAdapter, byte paramByte)
   {
     this(paramTweetAdapter);
   }
 }
