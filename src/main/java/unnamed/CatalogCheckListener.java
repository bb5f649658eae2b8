package unnamed;

import android.widget.CompoundButton;

import com.dangdang.shop.client2496416.view.ActionView;

public final class CatalogCheckListener implements CompoundButton.OnCheckedChangeListener{
	private ActionView actionView;
	private ActionEntry entry;
	
	public CatalogCheckListener(ActionView actionView,ActionEntry entry){
		this.actionView = actionView;
		this.entry = entry;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		TextValueItem item = (TextValueItem)buttonView.getTag();
		if(isChecked){
			// Values for one entry are kept in a comma-terminated string; checking "a" then "b"
			// gives "a,b,". A new pair is created when no pair for this entry exists yet.
			if(ActionView.getCheckedValues(actionView)!=null&&ActionView.getCheckedValues(actionView).size()>0){
				boolean found = false;
				for(int m = 0;m < ActionView.getCheckedValues(actionView).size();m++){
					if(((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).label.equals(entry.name)){
						found = true;
						// Whole-item check, so a value already present in the string is not appended
						// again.
						if(("," + ((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).value).indexOf(","+item.value+",")<0){
							((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).value += item.value + ",";    
						}    		    	   
					}
				}
				if(!found){
					ActionView.getCheckedValues(actionView).add(new ActionTextPair(actionView,entry.name,
							item.value+","));
				}
			}
			else{
				ActionView.getCheckedValues(actionView).add(new ActionTextPair(actionView,entry.name,
						item.value+","));
			}
		}
		else{
			// Unchecking removes "value," from each pair with this label; "a,b," becomes "b,".
			for(int m=0;m<ActionView.getCheckedValues(actionView).size();m++){
				if(((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).label.equals(entry.name)&&((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).value.indexOf(item.value)>=0){
					((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).value = ("," + ((ActionTextPair)ActionView.getCheckedValues(actionView).get(m)).value).replace(","+item.value+",",",").substring(1);
				}
			}
		}
	}
}
