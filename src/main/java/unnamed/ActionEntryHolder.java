/*
 * A plain holder that ties an ActionEntry to its view and list position; the constructor never
 * sets children, so it starts null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionEntryHolder{

	public ArrayList children;
	public ActionEntry entry;
    public View view;
    public int position;
	
	public ActionEntryHolder(ActionEntry entry,View view,int position){
		this.entry = entry;
		this.view = view;
		this.position = position;		
	}

}
