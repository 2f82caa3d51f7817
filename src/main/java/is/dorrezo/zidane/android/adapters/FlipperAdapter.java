/*
 * Supplies the three pages of a ViewPager for one detailed forecast: a day-by-day forecast list, a
 * text forecast list, and a forecast image. Each page is inflated and filled when the pager asks
 * for its position, and it is removed again in destroyItem. The pages share only the
 * DetailedVedurSpa passed in. The list and adapter fields are replaced each time their page is
 * built.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.FullScreenSparit;
import is.dorrezo.zidane.android.json.DetailedVedurSpa;
import is.dorrezo.zidane.android.utils.PinnedHeaderListView;
import is.dorrezo.zidane.android.utils.Utils;

public class FlipperAdapter extends PagerAdapter  {
	
	private DisplayMetrics metrics;
	private Context context;
	
	private PinnedHeaderListView listView;

	private VedurSpaListAdapter listAdapter;
	
	private ListView listViewText;
	private TextaSpaAdapter listAdapterText;

	private SectionIndexer sectionIndexer;
	
	private DetailedVedurSpa detailedItem;
	
	private ProgressBar mainProgressBar;
	
	public FlipperAdapter(Context context, DisplayMetrics metrics, DetailedVedurSpa detailedItem, ProgressBar mainProgressBar) {
		this.context=context;
		this.metrics=metrics;
		this.detailedItem = detailedItem;
	
		this.mainProgressBar=mainProgressBar;
	}
	
	@Override
	public int getCount() {
		// A fixed page count. instantiateItem builds content for positions 0, 1 and 2.
		return 3;
	
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object returned by instantiateItem is the view itself, so an identity check is
		// enough.
		return view==object;
	}
	
	@Override
	public Object instantiateItem(View collection, int position) {
		LayoutInflater inflater = (LayoutInflater) collection.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View view = null;
		// Position 0 is the forecast list, 1 is the text forecast list, and 2 is the image page.
		switch (position) {
		case 0:
			view = inflater.inflate(R.layout.flippervedurspa, null);	
			initVedurspa(view);
		
			break;
		case 1:
			view = inflater.inflate(R.layout.flippertextaspa, null);
			initTextaSpa(view);
			
			break;
		case 2:	
			view = inflater.inflate(R.layout.flippersparit, null);	
			initSparit(view);
			
			break;
		}
		((ViewPager) collection).addView(view, 0);
	
		return view;
	}
	
	@Override
	public void destroyItem(View collection, int position, Object view) {
	    ((ViewPager) collection).removeView((View) view);
	}


	public void initVedurspa(View view){
		view.setBackgroundColor(context.getResources().getColor(R.color.white));
		// Each forecast day becomes a list row through VedurSpaListAdapter.
		listAdapter = new VedurSpaListAdapter(context, R.id.empty, detailedItem.getForeCastDays(), metrics);
		listView = view.findViewById(R.id.vedurspalistview);      
		listView.setAdapter(listAdapter);
	}
	public void initTextaSpa(View view) {
		view.setBackgroundColor(context.getResources().getColor(R.color.white));

		// The main progress bar is handed on to TextaSpaAdapter together with the text forecasts.
		listAdapterText = new TextaSpaAdapter(context, R.id.empty, detailedItem.getTextForeCasts(), metrics, mainProgressBar);
		listViewText = view.findViewById(R.id.vedurspalistviewtext);    

        listViewText.setAdapter(listAdapterText);
        
	}
	public void initSparit(View view) {
		view.setBackgroundColor(context.getResources().getColor(R.color.white));

		TextView sparitText = view.findViewById(R.id.textDateHeader);
		// The heading is the localized prefix followed by the place name in upper case.
		sparitText.setText(context.getString(R.string.sparitfyrir) + " " + detailedItem.getName().toUpperCase());
		sparitText.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));

		TextView sparitTextHeader = view.findViewById(R.id.textTimeHeader);
		sparitTextHeader.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));

		// Loads the image from the forecast's image address, showing the trans drawable until it
		// arrives.
		UrlImageViewHelper.setUrlDrawable(((ImageView) view.findViewById(R.id.imgSparit)), detailedItem.getImage(), R.drawable.trans);
		Button btnEnlarge = view.findViewById(R.id.btnEnlarge);
		btnEnlarge.setTextColor(context.getResources().getColor(R.color.white));
		btnEnlarge.setBackgroundColor(context.getResources().getColor(R.color.orangeselected));
		btnEnlarge.setTypeface(Utils.getFont(context, Utils.DIN_COND_BOLD));
		btnEnlarge.setOnClickListener(new View.OnClickListener(){
	    	@Override
	    	public void onClick(final View v) {
	    		// The full-screen activity receives the image address under the "imgSparit" key.
	    		Intent intent=new Intent(context, FullScreenSparit.class);
	    		intent.putExtra("imgSparit",detailedItem.getImage());
	    		context.startActivity(intent);
	    	}
	    	
	    });
		
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no saved state for this adapter.
		return null;
	}

}
