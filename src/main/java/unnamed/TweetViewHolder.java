/*
 * Holds one image view and two text views for a GridAdapter3 row; neither constructor stores
 * anything.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

 final class TweetViewHolder
 {
   ImageView image;
   TextView firstText;
   TextView secondText;

   private TweetViewHolder(GridAdapter3 paramTweetAdapter)
   {
   }

   TweetViewHolder(GridAdapter3 paramTweetAdapter, byte paramByte)
   {
     this(paramTweetAdapter);
   }
 }
