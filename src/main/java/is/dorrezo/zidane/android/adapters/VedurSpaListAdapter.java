/*
 * Shows a list of forecast days, where each day is a section with a header row for its label and
 * one row for each of its forecast entries. The constructor works out column widths from the
 * screen width and decodes the wind bitmap once, and every row built later uses both. Row and
 * header views are inflated only when none is supplied for reuse. Their child views are kept in a
 * holder stored as the view's tag, so each later bind only looks up the tag and resets text,
 * colours and images. `setImageHeat` picks the weather icon, and `setImageWind` turns the wind
 * arrow by its direction code.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.ForeCastDays;
import is.dorrezo.zidane.android.json.StationForeCasts;
import is.dorrezo.zidane.android.utils.SectionedBaseAdapter;
import is.dorrezo.zidane.android.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class VedurSpaListAdapter extends SectionedBaseAdapter {

	/**
	 * Held by reference as passed: section i is `items.get(i)`, and the rows of that section are
	 * its `getForecasts()` list, so changes made by the caller show on the next redraw.
	 */
	private List<ForeCastDays> items;
	private Context context;
	/**
	 * Column widths in pixels for every row, fixed once in the constructor.
	 */
	private int numberWidth, textWidth;
	private DisplayMetrics metrics;
	/**
	 * Only the width and height of this bitmap are read, as the pivot for turning the wind arrow.
	 */
	private Bitmap bMap;

	public VedurSpaListAdapter(Context context, int resourceID, List<ForeCastDays> items, DisplayMetrics metrics) {
		super();
		this.items = items;
		this.context = context;
		this.metrics = metrics;
		
		// Integer division throughout, for example a width of 1080 gives widthHalf 540,
		// numberWidth 180 and textWidth 270; at 1081 the odd pixel is dropped.
		int widthHalf = this.metrics.widthPixels / 2;
		
		numberWidth = widthHalf / 3;
		textWidth = widthHalf / 2;
		
		bMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.vindur);
	}
	
	@Override
	public int getSectionCount() {
		// One section for each forecast day.
		return items.size();
	}

	@Override
	public int getCountForSection(int section) {
		// Row count for a day is the size of its forecast list.
		return items.get(section).getForecasts().size();
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}
	
	@Override
	public long getItemId(int section, int position) {
		return 0;
	}
	
	@Override
	public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
		// With no days the supplied view is handed back unchanged, which may be null.
		if(items.size()==0){
			return convertView;
		}
		
		ForeCastDays fcd=items.get(section);
		// Only a missing view is inflated, and a reused view keeps the holder set in `initView`.
		if(convertView==null){
			convertView=initView(convertView, position, fcd);
		}
		
		// A reused view must have been built by `initView`, since its tag is cast to
		// `CellViewHolder`.
		CellViewHolder hold= (CellViewHolder) convertView.getTag();
		hold.number1.setText(fcd.getForecasts().get(position).getLabel());
		
		// Only the integer part before the first comma is shown. For example, "3,5" shows 3. Above
		// zero is drawn in the warm colour, and zero or below in blue. A value that does not parse
		// is shown as it is, in blue.
		int acttemperatureFull=0;
		try{
			acttemperatureFull=Integer.parseInt(fcd.getForecasts().get(position).getT().split(",")[0]);
			if(acttemperatureFull>0){
				hold.number2.setTextColor(context.getResources().getColor(R.color.heatraudur));
			}else{
				hold.number2.setTextColor(context.getResources().getColor(R.color.drawerbackgroundblue));
			}
			hold.number2.setText(acttemperatureFull+context.getString(R.string.dot));
		}catch(Exception e){
			hold.number2.setTextColor(context.getResources().getColor(R.color.drawerbackgroundblue));
			hold.number2.setText(fcd.getForecasts().get(position).getT()+context.getString(R.string.dot));
		}
		
		// The icon depends on the weather code and, for some codes, on the entry's time.
		setImageHeat(hold.imageSun, fcd.getForecasts().get(position).getWcode(), fcd.getForecasts().get(position).getTime());
		hold.textClouds1.setText(fcd.getForecasts().get(position).getW());
		// Rain text is shown as received, with a space and the unit string added.
		String rain=fcd.getForecasts().get(position).getR();
		
		hold.textClouds2.setText(rain+" "+context.getString(R.string.mm));
		hold.textWind1.setText(fcd.getForecasts().get(position).getF());
		hold.textWind2.setText(context.getString(R.string.ms));
		// Turns the wind arrow to match the direction code.
		setImageWind(hold.imageWind, fcd.getForecasts().get(position).getDcode());
		
		// The stripe alternates by row position within the day, so a row keeps its colour however
		// often it is drawn.
		if(position%2==0){
			hold.mainRel.setBackgroundColor(context.getResources().getColor(R.color.white));
			hold.vedurspa1.setBackgroundColor(context.getResources().getColor(R.color.vedurspagray2));
		}else{
			hold.mainRel.setBackgroundColor(context.getResources().getColor(R.color.vedurspagray2));
			hold.vedurspa1.setBackgroundColor(context.getResources().getColor(R.color.vedurspagray1));
		}
		
		return convertView;
	}
		
	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		// Same empty-list and reuse handling as the rows, with the tag cast to `HeaderViewHolder`.
		if(items.size()==0){
			return convertView;
		}
		
		ForeCastDays fcd=items.get(section);
		if(convertView==null){
			convertView=initViewHeader(convertView, section, fcd);
		}
		
		HeaderViewHolder hold= (HeaderViewHolder) convertView.getTag();
		hold.textDate.setText(fcd.getDayLabel()); 
		
		return convertView;
	}
	
	/**
	 * Inflates the header layout and sets both fonts once, so binding later only changes the date
	 * text.
	 */
	private View initViewHeader(final View convertView, int position, final ForeCastDays fcd) { // first time - inflates layout
		
		LayoutInflater vi = null;
		View view = null;
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = vi.inflate(R.layout.vedurspalistitemheader, null);
        
        HeaderViewHolder hold = new HeaderViewHolder();
        hold.textDate = view.findViewById(R.id.textDateHeader); 
        hold.textDate.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
        hold.textTime = view.findViewById(R.id.textTimeHeader); 
        hold.textTime.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
        
        view.setTag(hold);
		
		return view;
	}
	
	/**
	 * Builds the five-column row: sizes the columns from the precomputed widths, then caches every
	 * child view in a `CellViewHolder`.
	 */
	private View initView(final View convertView, int position, final ForeCastDays fcd) { // first time - inflates layout
		
		LayoutInflater vi = null;
		View view = null;
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The first two columns trade 6 pixels so that together they stay at twice numberWidth; at
		// numberWidth 180 they are 174 and 186, then 180 for the icon and 270 for each text
		// column, 1080 in all.
		RelativeLayout.LayoutParams laynumber1=new RelativeLayout.LayoutParams(numberWidth-6, RelativeLayout.LayoutParams.MATCH_PARENT);
		laynumber1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		
		RelativeLayout.LayoutParams laynumber2=new RelativeLayout.LayoutParams(numberWidth+6, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Each `RIGHT_OF` rule chains a column to the right of the one before it: numbers,
		// numbers2, image, clouds, wind.
		laynumber2.addRule(RelativeLayout.RIGHT_OF, R.id.vedurspatextnumbers);
		
		RelativeLayout.LayoutParams laysun=new RelativeLayout.LayoutParams(numberWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		laysun.addRule(RelativeLayout.RIGHT_OF, R.id.vedurspatextnumbers2);
		
		RelativeLayout.LayoutParams laytext=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		laytext.addRule(RelativeLayout.RIGHT_OF, R.id.vedurspaimage);
		
		RelativeLayout.LayoutParams laytext2=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		laytext2.addRule(RelativeLayout.RIGHT_OF, R.id.vedurspaclouds);
		
		view = vi.inflate(R.layout.vedurspalistitemmain, null);
        
        CellViewHolder hold = new CellViewHolder();
        hold.mainRel = view.findViewById(R.id.mainRel); 
        hold.vedurspa1 = view.findViewById(R.id.vedurspatextnumbers); 
        // The prepared params replace the widths given in the layout file for each column
        // container.
        hold.vedurspa1.setLayoutParams(laynumber1);
        hold.vedurspa2 = view.findViewById(R.id.vedurspatextnumbers2); 
        hold.vedurspa2.setLayoutParams(laynumber2);
        hold.vedurspa3 = view.findViewById(R.id.vedurspaimage); 
        hold.vedurspa3.setLayoutParams(laysun);
        hold.vedurspa4 = view.findViewById(R.id.vedurspaclouds); 
        hold.vedurspa4.setLayoutParams(laytext);
        hold.vedurspa5 = view.findViewById(R.id.vedurspawind); 
        hold.vedurspa5.setLayoutParams(laytext2);
        hold.number1 = view.findViewById(R.id.textNumbers);
        hold.number2= view.findViewById(R.id.textNumbers2);
        hold.imageSun = view.findViewById(R.id.imageVedur);
        hold.textClouds1= view.findViewById(R.id.textClouds1);
        hold.textClouds2= view.findViewById(R.id.textClouds2);
        hold.textWind1= view.findViewById(R.id.textWindNumber);
        hold.textWind2= view.findViewById(R.id.textWind);
        hold.imageWind = view.findViewById(R.id.imageWind);

        // Typefaces are set here only, on first inflation, not on every bind.
        hold.number1.setTypeface(Utils.getFont(context, Utils.DIN_COND_BOLD));
        hold.number2.setTypeface(Utils.getFont(context, Utils.DIN_COND_BOLD));
        hold.textClouds1.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
        hold.textClouds2.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
        hold.textWind2.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
        hold.textWind1.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
        
        view.setTag(hold);
		
		return view;
	}
	
	/**
	 * Codes 1, 2, 3, 11, 12 and 13 have a night icon chosen by `Utils.isNight(time)`, while 4 to
	 * 10 and 14 to 23 have one icon each. Any other code sets nothing, so the view keeps whatever
	 * image it already shows, which for a reused row is the previous row's icon.
	 */
	public void setImageHeat(ImageView image, int heatID, String time){
		boolean isNight=false;
		if(heatID==1){
			isNight=Utils.isNight(time);
			if(isNight){
				image.setImageResource(R.drawable.weather_01_night);
			}else{
				image.setImageResource(R.drawable.weather_01);
			}
		}else if(heatID==2){
			isNight=Utils.isNight(time);
			if(isNight){
				image.setImageResource(R.drawable.weather_02_night);
			}else{
				image.setImageResource(R.drawable.weather_02);
			}
		}else if(heatID==3){
			isNight=Utils.isNight(time);
			if(isNight){
				image.setImageResource(R.drawable.weather_03_night);
			}else{
				image.setImageResource(R.drawable.weather_03);
			}
		}else if(heatID==4){
			image.setImageResource(R.drawable.weather_04);
		}else if(heatID==5){
			image.setImageResource(R.drawable.weather_05);
		}else if(heatID==6){
			image.setImageResource(R.drawable.weather_06);
		}else if(heatID==7){
			image.setImageResource(R.drawable.weather_07);
		}else if(heatID==8){
			image.setImageResource(R.drawable.weather_08);
		}else if(heatID==9){
			image.setImageResource(R.drawable.weather_09);
		}else if(heatID==10){
			image.setImageResource(R.drawable.weather_10);
		}else if(heatID==11){
			isNight=Utils.isNight(time);
			if(isNight){
				image.setImageResource(R.drawable.weather_11_night);
			}else{
				image.setImageResource(R.drawable.weather_11);
			}
		}else if(heatID==12){
			isNight=Utils.isNight(time);
			if(isNight){
				image.setImageResource(R.drawable.weather_12_night);
			}else{
				image.setImageResource(R.drawable.weather_12);
			}
		}else if(heatID==13){
			isNight=Utils.isNight(time);
			if(isNight){
				image.setImageResource(R.drawable.weather_13_night);
			}else{
				image.setImageResource(R.drawable.weather_13);
			}
		}else if(heatID==14){
			image.setImageResource(R.drawable.weather_14);
		}else if(heatID==15){
			image.setImageResource(R.drawable.weather_15);
		}else if(heatID==16){
			image.setImageResource(R.drawable.weather_16);
		}else if(heatID==17){
			image.setImageResource(R.drawable.weather_17);
		}else if(heatID==18){
			image.setImageResource(R.drawable.weather_18);
		}else if(heatID==19){
			image.setImageResource(R.drawable.weather_19);
		}else if(heatID==20){
			image.setImageResource(R.drawable.weather_20);
		}else if(heatID==21){
			image.setImageResource(R.drawable.weather_21);
		}else if(heatID==22){
			image.setImageResource(R.drawable.weather_22);
		}else if(heatID==23){
			image.setImageResource(R.drawable.weather_23);
		}
	}
	
	public void setImageWind(ImageView image, int windID){
		image.setImageResource(Utils.getWindResource(windID));
		// A fresh matrix is built on each call, so earlier rotations on a reused view do not add
		// up.
		Matrix matrix = new Matrix();
		image.setScaleType(ImageView.ScaleType.MATRIX);   //required
		
		// rotate around the centre of the wind bitmap
		matrix.postRotate(Utils.getWindAngle(windID), bMap.getWidth()/2, bMap.getHeight()/2);

		image.setImageMatrix(matrix);
	}
	
	/**
	 * Views of a header row, looked up once and stored in its tag.
	 */
	static class HeaderViewHolder {
		TextView textDate, textTime;
    }
	
	/**
	 * Views of a forecast row: `mainRel` carries the row stripe, `vedurspa1` to `vedurspa5` are
	 * the five column containers resized in `initView`, and the rest show the values.
	 */
	static class CellViewHolder {
		TextView number1, number2, textClouds1, textClouds2, textWind1, textWind2;
		ImageView imageSun, imageWind;
		RelativeLayout mainRel, vedurspa1, vedurspa2, vedurspa3, vedurspa4, vedurspa5;
    }
	
	static class ViewHolder{
    	HashMap<Integer, Object> viewsMain = new HashMap<Integer, Object>();
		View headerCell1;
    }
}
