/*
 * Fills an ExpandableListView with a single group holding a single child, built from a list of
 * text forecasts. The group row shows the validity date and time of the first forecast. The
 * expanded child stacks one row per forecast. Both backgrounds are red when the first forecast's
 * alert type is 0 and yellow otherwise. Views are built only when no recycled view is offered, so
 * a reused view keeps its earlier content.
 */
package is.dorrezo.zidane.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.TextForeCasts;
import is.dorrezo.zidane.android.utils.Utils;

import java.util.List;

public class ExpAdapter extends BaseExpandableListAdapter {
	
	private Activity act;
	private Context myContext;
	private List<TextForeCasts> textAlerts;
	/**
	 * Taken from the list in the constructor, so the list must not be empty or get(0) throws.
	 */
	private TextForeCasts firstItem;
	
	public ExpAdapter(Context myContext, Activity act, List<TextForeCasts> textAlerts) {
        this.act=act;
        this.myContext=myContext;
        this.textAlerts = textAlerts;
        firstItem = textAlerts.get(0);
    }
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Items and ids are not used. The views are built straight from the list held in this
		// adapter.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// Built only once. A recycled convertView is returned as is, without being refreshed.
		if (convertView == null) {
        	LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.warningbig, null);
            
            if (firstItem.getAlertType() == 0) {
            	//RED		
        		convertView.setBackgroundColor(myContext.getResources().getColor(R.color.warningred));
        	}else {
        		//YELLOW
        		convertView.setBackgroundColor(myContext.getResources().getColor(R.color.warningyellow));
        	}
            int i = 0;
            // Each forecast inflates its own row and appends it to the warningbig layout. That
            // layout must be a LinearLayout for the cast below to work.
            for (final TextForeCasts textAlert : textAlerts) {
            	
            	View view = inflater.inflate(R.layout.frontalert, null);
            	TextView warnBigBold = view.findViewById(R.id.warnBigBold);
            	warnBigBold.setText(textAlert.getTitle());
            	warnBigBold.setTypeface(Utils.getFont(myContext, Utils.DIN_COND_BOLD));
            	TextView warnBigNorm = view.findViewById(R.id.warnBigNorm);

            	warnBigNorm.setText(textAlert.getContent());
            	warnBigNorm.setTypeface(Utils.getFont(myContext, Utils.DIN_COND_REGULAR));
            	
            	// if first child don't show headers
            	if (i == 0) {
            		View rLayout = view.findViewById(R.id.warningHeader);
            		rLayout.setVisibility(View.GONE);
            	}else {
            		View rLayout = view.findViewById(R.id.warningHeader);
            		rLayout.setVisibility(View.VISIBLE);
            	}
            	
            	// validFrom must contain "|" with one character on each side of it. For "ab | cd",
            	// indexOf gives 3, so the date is substring(0,2) = "ab" and the time is
            	// substring(5) = "cd". Without a "|", substring(0,-2) throws.
            	String date = textAlert.getValidFrom().substring(0,textAlert.getValidFrom().indexOf("|")-1);
            	String time = textAlert.getValidFrom().substring(textAlert.getValidFrom().indexOf("|")+2);
            	
            	TextView warnBigDate = view.findViewById(R.id.txt_alert_date);
            	warnBigDate.setText(date);
            	
            	TextView warnBigtime = view.findViewById(R.id.txt_alert_time);
            	warnBigtime.setText(time);
            	
            	LinearLayout warningBig = (LinearLayout)convertView;
            	warningBig.addView(view);
            	
            	i++;
            	
            }
            
        }

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Always exactly one child, matching the single group reported by getGroupCount.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return 1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
        	LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.warning, null);
            	
            // The same split as in getChildView, applied to the first forecast only.
            String date = firstItem.getValidFrom().substring(0,firstItem.getValidFrom().indexOf("|")-1);
        	String time = firstItem.getValidFrom().substring(firstItem.getValidFrom().indexOf("|")+2);
        	
        	TextView warnDate = convertView.findViewById(R.id.txt_alert_date);
        	warnDate.setText(date);
        	
        	TextView warnTime = convertView.findViewById(R.id.txt_alert_time);
        	warnTime.setText(time);
            
        	if (firstItem.getAlertType() == 0) {
        		//RED
        		convertView.setBackgroundColor(myContext.getResources().getColor(R.color.warningred));
        		
        	}else {
        		//YELLOW
        		convertView.setBackgroundColor(myContext.getResources().getColor(R.color.warningyellow));
        		
        	}
            
        }
		
		return convertView;
		
	}

	/**
	 * False fits the ids here, which are always 0.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
