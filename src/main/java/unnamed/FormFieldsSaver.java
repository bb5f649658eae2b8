/*
 * Copies the current field values into the given bundle, keyed by each entry's name.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.dangdang.shop.client2496416.view.ActionView;

import java.util.ArrayList;

public final class FormFieldsSaver implements RestoreStateListener{
	private ActionView actionView;
	
	public FormFieldsSaver(ActionView actionView){
		this.actionView = actionView;
	}
	
	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		// Only EditText text and Spinner positions are written, and other view types are skipped.
		// Entries with the same name overwrite earlier values in the bundle.
		for (ActionEntryHolder fh : (ArrayList<ActionEntryHolder>) ActionView.getFieldHolders(actionView)){
		      if (fh.view instanceof EditText){
		        savedInstanceState.putString(fh.entry.name, ((EditText) fh.view).getText().toString());
		      }
		      else if (fh.view instanceof Spinner){
		        savedInstanceState.putInt(fh.entry.name, ((Spinner) fh.view).getSelectedItemPosition());
		      }
		    }
	}
}
