/*
 * Binds each entry of a list to a row showing a name, an optional distance line, a location marker
 * and up to four forecast cells side by side. When no recycled row is given, getView calls
 * initView. initView inflates the row, builds four cell views each a quarter of the screen wide,
 * and stores holder objects as view tags so later binds reuse the views already found. getView
 * then reads the holders back and writes each forecast's temperature and its colour, weather icon,
 * text, wind arrow and label. setImageHeat picks the weather icon, and setImageWind rotates the
 * wind arrow about the centre of a bitmap decoded once in the constructor.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.StationForeCasts;
import is.dorrezo.zidane.android.json.StationsJSON;
import is.dorrezo.zidane.android.utils.Utils;

import java.util.ArrayList;

public class FrontListAdapter extends ArrayAdapter<StationsJSON> {


	/**
	 * Kept so getCount and getView read this list directly; getCount reports its size instead of
	 * asking the base adapter.
	 */
	private ArrayList<StationsJSON> items;
	private Context context;
	/**
	 * Used only for its width and height, which give the pivot of the wind-arrow rotation in
	 * setImageWind; it is decoded once here rather than on every bind.
	 */
	private Bitmap bMap;


	private DisplayMetrics metrics;
	/**
	 * Width in pixels of each forecast cell, a quarter of the screen width so four cells fill it;
	 * a 1080 px wide screen gives 270 px per cell, and integer division drops the remainder, so
	 * 1083 px also gives 270.
	 */
	private int relWidth;

	public FrontListAdapter(Context context, int resourceID, ArrayList<StationsJSON> items, DisplayMetrics metrics) {
		super(context, resourceID, items);
		this.items = items;
		this.context = context;
		this.metrics = metrics;
		// relWidth is not recomputed afterwards, so every row this adapter inflates uses the width
		// taken here.
		relWidth = this.metrics.widthPixels / 4;
		this.bMap = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.vindur);
	}

	@Override
	public int getCount() {
		// Counts the kept list, which getView indexes by position.
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// assign the view we are converting to a local variable
		View v = convertView;

		// With an empty list the recycled view, possibly null, is returned unbound, so items.get
		// below is never reached with nothing to read.
		if (items.size() == 0) {
			return v;
		}
		// first check to see if the view is null. if so, we have to inflate it.
		// to inflate it basically means to render, or show, the view.

		StationsJSON item = items.get(position);
		// Only a null convertView gets a new row; a recycled one already carries the ViewHolder
		// tag set in initView, which the cast below relies on.
		if (null == v) {

			v = initView(v, position);

		}
		// Recover ViewHolder from view
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		// Shared by the four cell blocks and reset to 0 before each parse, so a failed parse never
		// keeps an earlier cell's value.
		int heatTmp;
		// GONE rather than INVISIBLE, so a hidden marker takes no space; both branches are needed
		// so a recycled row drops an earlier entry's marker.
		if (items.get(position).getCurrentLocation()) {
			viewHolder.currentLocation.setVisibility(View.VISIBLE);
		} else {
			viewHolder.currentLocation.setVisibility(View.GONE);
		}
		viewHolder.textHeader.setText(item.getName());
		// The distance shows only when it is non-null, non-empty and not the literal text null;
		// otherwise the text is cleared and the line collapsed with GONE, so a recycled row cannot
		// keep an earlier distance.
		if (item.getDistance() != null && !item.getDistance().equals("") && !item.getDistance().equals("null")) {
			viewHolder.subHeader.setText(item.getDistance());
			viewHolder.subHeader.setVisibility(View.VISIBLE);
		} else {
			viewHolder.subHeader.setText("");
			viewHolder.subHeader.setVisibility(View.GONE);
		}


		// Each of the four blocks fills its cell only when that forecast index exists. Forecasts
		// past the fourth are never shown. Cells past the station's forecasts are hidden, so a
		// recycled row does not show an earlier station's forecasts there.
		viewHolder.cell1.setVisibility(item.getForeCasts().size() > 0 ? View.VISIBLE : View.INVISIBLE);
		viewHolder.cell2.setVisibility(item.getForeCasts().size() > 1 ? View.VISIBLE : View.INVISIBLE);
		viewHolder.cell3.setVisibility(item.getForeCasts().size() > 2 ? View.VISIBLE : View.INVISIBLE);
		viewHolder.cell4.setVisibility(item.getForeCasts().size() > 3 ? View.VISIBLE : View.INVISIBLE);
		if (item.getForeCasts().size() > 0) {
			CellViewHolder cellHolder = (CellViewHolder) viewHolder.cell1.getTag();
			// Only the part before the first comma is parsed for the colour: 3,5 gives 3, which is
			// above zero and picks heatraudur; -2,1 gives -2, 0,4 gives 0 and -0,5 also gives 0,
			// all picking drawerbackgroundblue; text that does not parse, such as an empty string,
			// is caught and treated as 0.
			String temp = item.getForeCasts().get(0).getT();
			String[] splittedTemp = temp.split(",");

			heatTmp = 0;
			try {
				heatTmp = Integer.parseInt(splittedTemp[0]);
			} catch (Exception e) {
				// do nothing (heat will be 0)
			}
			if (heatTmp > 0) {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.heatraudur));
			} else {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.drawerbackgroundblue));
			}
			// Like the other cells, this first cell shows the raw temperature text followed by the
			// dot string, so "3,5" appears in full.
			cellHolder.textHeat.setText(temp + context.getString(R.string.dot));

			// Codes outside 1 to 23 leave the image the view already had, which on a recycled row
			// is the earlier entry's icon.
			setImageHeat(cellHolder.imageHeat, item.getForeCasts().get(0).getWcode());
			cellHolder.textClouds.setText(item.getForeCasts().get(0).getW());
			setImageWind(cellHolder.imageWind, item.getForeCasts().get(0).getDcode());
			cellHolder.textWindNumber.setText(item.getForeCasts().get(0).getF());
			// The wind number is the raw F text; the unit comes from a fixed string resource,
			// written again on each bind.
			cellHolder.textWind.setText(context.getString(R.string.ms));

			cellHolder.textDay.setText(item.getForeCasts().get(0).getLabel());
			// Cells 1 and 3 set only a lightgray relDay and keep relMain's colour from the layout,
			// while cells 2 and 4 set a darkgray relDay and a lightgray relMain, so the shading
			// alternates across the row; each cell always gets the same colours, so recycling
			// cannot mix them.
			cellHolder.relDay.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
		}

		if (item.getForeCasts().size() > 1) {
			CellViewHolder cellHolder = (CellViewHolder) viewHolder.cell2.getTag();
			cellHolder.textHeat.setText(item.getForeCasts().get(1).getT() + context.getString(R.string.dot));
			String temp = item.getForeCasts().get(1).getT();
			String[] splittedTemp = temp.split(",");

			heatTmp = 0;
			try {
				heatTmp = Integer.parseInt(splittedTemp[0]);
			} catch (Exception e) {
				// do nothing (heat will be 0)
			}
			if (heatTmp > 0) {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.heatraudur));
			} else {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.drawerbackgroundblue));
			}
			setImageHeat(cellHolder.imageHeat, item.getForeCasts().get(1).getWcode());
			cellHolder.textClouds.setText(item.getForeCasts().get(1).getW());
			setImageWind(cellHolder.imageWind, item.getForeCasts().get(1).getDcode());
			cellHolder.textWindNumber.setText(item.getForeCasts().get(1).getF());
			cellHolder.textWind.setText(context.getString(R.string.ms));
			cellHolder.textDay.setText(item.getForeCasts().get(1).getLabel());
			cellHolder.relDay.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
			cellHolder.relMain.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
		}
		if (item.getForeCasts().size() > 2) {
			CellViewHolder cellHolder = (CellViewHolder) viewHolder.cell3.getTag();
			cellHolder.textHeat.setText(item.getForeCasts().get(2).getT() + context.getString(R.string.dot));
			String temp = item.getForeCasts().get(2).getT();
			String[] splittedTemp = temp.split(",");

			heatTmp = 0;
			try {
				heatTmp = Integer.parseInt(splittedTemp[0]);
			} catch (Exception e) {
				// do nothing (heat will be 0)
			}
			if (heatTmp > 0) {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.heatraudur));
			} else {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.drawerbackgroundblue));
			}
			setImageHeat(cellHolder.imageHeat, item.getForeCasts().get(2).getWcode());
			cellHolder.textClouds.setText(item.getForeCasts().get(2).getW());
			setImageWind(cellHolder.imageWind, item.getForeCasts().get(2).getDcode());
			cellHolder.textWindNumber.setText(item.getForeCasts().get(2).getF());
			cellHolder.textWind.setText(context.getString(R.string.ms));
			cellHolder.textDay.setText(item.getForeCasts().get(2).getLabel());
			cellHolder.relDay.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
		}

		if (item.getForeCasts().size() > 3) {
			CellViewHolder cellHolder = (CellViewHolder) viewHolder.cell4.getTag();
			cellHolder.textHeat.setText(item.getForeCasts().get(3).getT() + context.getString(R.string.dot));
			String temp = item.getForeCasts().get(3).getT();
			String[] splittedTemp = temp.split(",");

			heatTmp = 0;
			try {
				heatTmp = Integer.parseInt(splittedTemp[0]);
			} catch (Exception e) {
				// do nothing (heat will be 0)
			}
			if (heatTmp > 0) {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.heatraudur));
			} else {
				cellHolder.textHeat.setTextColor(context.getResources().getColor(R.color.drawerbackgroundblue));
			}
			setImageHeat(cellHolder.imageHeat, item.getForeCasts().get(3).getWcode());
			cellHolder.textClouds.setText(item.getForeCasts().get(3).getW());
			setImageWind(cellHolder.imageWind, item.getForeCasts().get(3).getDcode());
			cellHolder.textWindNumber.setText(item.getForeCasts().get(3).getF());
			cellHolder.textWind.setText(context.getString(R.string.ms));
			cellHolder.textDay.setText(item.getForeCasts().get(3).getLabel());
			cellHolder.relDay.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
			cellHolder.relMain.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
		}


		// the view must be returned to the list
		return v;

	}

	/**
	 * Builds a complete row: the header views come from frontdrawercell, and four copies of
	 * frontdrawercellitem are created, given fonts and holders, and added to cellContainer; the
	 * returned view is tagged with its ViewHolder, which getView reads on every bind.
	 */
	private View initView(View v, int position) {
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ViewHolder viewHolder = new ViewHolder();

		View view = li.inflate(R.layout.frontdrawercell, null);
		viewHolder.textHeader = view.findViewById(R.id.headerText);
		viewHolder.subHeader = view.findViewById(R.id.subHeaderText);
		viewHolder.currentLocation = view.findViewById(R.id.currentLocation);
		viewHolder.cellContainer = view.findViewById(R.id.cellContainer);


		// Cells are chained left to right: cell1 pins to the parent's left edge and each later
		// cell is RIGHT_OF the one before by id, so cell1 to cell3 need the ids set below.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(relWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		View cell1 = li.inflate(R.layout.frontdrawercellitem, null);
		cell1.setLayoutParams(params1);
		cell1.setId(R.id.cell1);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(relWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.RIGHT_OF, R.id.cell1);
		View cell2 = li.inflate(R.layout.frontdrawercellitem, null);
		cell2.setLayoutParams(params2);
		cell2.setId(R.id.cell2);

		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(relWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params3.addRule(RelativeLayout.RIGHT_OF, R.id.cell2);
		View cell3 = li.inflate(R.layout.frontdrawercellitem, null);
		cell3.setLayoutParams(params3);
		cell3.setId(R.id.cell3);

		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(relWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params4.addRule(RelativeLayout.RIGHT_OF, R.id.cell3);
		View cell4 = li.inflate(R.layout.frontdrawercellitem, null);
		// cell4 gets no id because no layout rule refers to it.
		cell4.setLayoutParams(params4);

		// Fonts are set once per row here, not in getView, since they do not change between binds.
		viewHolder.textHeader.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		viewHolder.subHeader.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));

		// Cell 1 viewHolder start

		final CellViewHolder cell1Holder = new CellViewHolder();
		// Each holder looks its views up inside its own cell, because all four cells carry the
		// same ids from frontdrawercellitem; a search over the whole row would find only one
		// cell's views.
		cell1Holder.textHeat = cell1.findViewById(R.id.textHeatDrawer);
		cell1Holder.imageHeat = cell1.findViewById(R.id.imageHeat);
		cell1Holder.textClouds = cell1.findViewById(R.id.textClouds);
		cell1Holder.imageWind = cell1.findViewById(R.id.imageWind);
		cell1Holder.textWindNumber = cell1.findViewById(R.id.textWindNumber);
		cell1Holder.textWind = cell1.findViewById(R.id.textWind);
		cell1Holder.textDay = cell1.findViewById(R.id.textDay);
		cell1Holder.relDay = cell1.findViewById(R.id.relDay);
		cell1Holder.relMain = cell1.findViewById(R.id.relCellMain);
		cell1Holder.textClouds.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell1Holder.textHeat.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell1Holder.textWindNumber.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell1Holder.textWind.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell1Holder.textDay.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		// Cell 1 viewHolder end

		// Cell 2 viewHolder start

		final CellViewHolder cell2Holder = new CellViewHolder();
		cell2Holder.textHeat = cell2.findViewById(R.id.textHeatDrawer);
		cell2Holder.imageHeat = cell2.findViewById(R.id.imageHeat);
		cell2Holder.textClouds = cell2.findViewById(R.id.textClouds);
		cell2Holder.imageWind = cell2.findViewById(R.id.imageWind);
		cell2Holder.textWindNumber = cell2.findViewById(R.id.textWindNumber);
		cell2Holder.textWind = cell2.findViewById(R.id.textWind);
		cell2Holder.textDay = cell2.findViewById(R.id.textDay);
		cell2Holder.relDay = cell2.findViewById(R.id.relDay);
		cell2Holder.relMain = cell2.findViewById(R.id.relCellMain);
		cell2Holder.textHeat.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell2Holder.textClouds.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell2Holder.textWindNumber.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell2Holder.textWind.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell2Holder.textDay.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		// Cell 2 viewHolder end

		// Cell 3 viewHolder start

		final CellViewHolder cell3Holder = new CellViewHolder();
		cell3Holder.textHeat = cell3.findViewById(R.id.textHeatDrawer);
		cell3Holder.imageHeat = cell3.findViewById(R.id.imageHeat);
		cell3Holder.textClouds = cell3.findViewById(R.id.textClouds);
		cell3Holder.imageWind = cell3.findViewById(R.id.imageWind);
		cell3Holder.textWindNumber = cell3.findViewById(R.id.textWindNumber);
		cell3Holder.textWind = cell3.findViewById(R.id.textWind);
		cell3Holder.textDay = cell3.findViewById(R.id.textDay);
		cell3Holder.relDay = cell3.findViewById(R.id.relDay);
		cell3Holder.relMain = cell3.findViewById(R.id.relCellMain);
		cell3Holder.textHeat.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell3Holder.textClouds.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell3Holder.textWindNumber.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell3Holder.textWind.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell3Holder.textDay.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		// Cell 3 viewHolder end

		// Cell 4 viewHolder start

		final CellViewHolder cell4Holder = new CellViewHolder();
		cell4Holder.textHeat = cell4.findViewById(R.id.textHeatDrawer);
		cell4Holder.imageHeat = cell4.findViewById(R.id.imageHeat);
		cell4Holder.textClouds = cell4.findViewById(R.id.textClouds);
		cell4Holder.imageWind = cell4.findViewById(R.id.imageWind);
		cell4Holder.textWindNumber = cell4.findViewById(R.id.textWindNumber);
		cell4Holder.textWind = cell4.findViewById(R.id.textWind);
		cell4Holder.textDay = cell4.findViewById(R.id.textDay);
		cell4Holder.relDay = cell4.findViewById(R.id.relDay);
		cell4Holder.relMain = cell4.findViewById(R.id.relCellMain);
		cell4Holder.textClouds.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell4Holder.textWindNumber.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell4Holder.textWind.setTypeface(Utils.getFont(context, Utils.DIN_PRO_MEDIUM));
		cell4Holder.textDay.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
		cell4Holder.textHeat.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));

		// Cell 4 viewHolder end

		cell1.setTag(cell1Holder);
		cell2.setTag(cell2Holder);
		cell3.setTag(cell3Holder);
		cell4.setTag(cell4Holder);
		// The order of adding does not set the cells' positions; the RIGHT_OF rules do, and they
		// apply because cellContainer is a RelativeLayout.
		viewHolder.cellContainer.addView(cell1);
		viewHolder.cellContainer.addView(cell2);
		viewHolder.cellContainer.addView(cell3);
		viewHolder.cellContainer.addView(cell4);
		viewHolder.cell1 = cell1;
		viewHolder.cell2 = cell2;
		viewHolder.cell3 = cell3;
		viewHolder.cell4 = cell4;
		view.setTag(viewHolder);
		return view;
	}

	/**
	 * Maps weather codes 1 to 23 one to one onto weather_01 to weather_23, so code 7 shows
	 * weather_07; any other code, such as 0 or 24, sets nothing and leaves the current image.
	 */
	public void setImageHeat(ImageView imageHeat, int type) {
		if (type == 1) {
			imageHeat.setImageResource(R.drawable.weather_01);
		} else if (type == 2) {
			imageHeat.setImageResource(R.drawable.weather_02);
		} else if (type == 3) {
			imageHeat.setImageResource(R.drawable.weather_03);
		} else if (type == 4) {
			imageHeat.setImageResource(R.drawable.weather_04);
		} else if (type == 5) {
			imageHeat.setImageResource(R.drawable.weather_05);
		} else if (type == 6) {
			imageHeat.setImageResource(R.drawable.weather_06);
		} else if (type == 7) {
			imageHeat.setImageResource(R.drawable.weather_07);
		} else if (type == 8) {
			imageHeat.setImageResource(R.drawable.weather_08);
		} else if (type == 9) {
			imageHeat.setImageResource(R.drawable.weather_09);
		} else if (type == 10) {
			imageHeat.setImageResource(R.drawable.weather_10);
		} else if (type == 11) {
			imageHeat.setImageResource(R.drawable.weather_11);
		} else if (type == 12) {
			imageHeat.setImageResource(R.drawable.weather_12);
		} else if (type == 13) {
			imageHeat.setImageResource(R.drawable.weather_13);
		} else if (type == 14) {
			imageHeat.setImageResource(R.drawable.weather_14);
		} else if (type == 15) {
			imageHeat.setImageResource(R.drawable.weather_15);
		} else if (type == 16) {
			imageHeat.setImageResource(R.drawable.weather_16);
		} else if (type == 17) {
			imageHeat.setImageResource(R.drawable.weather_17);
		} else if (type == 18) {
			imageHeat.setImageResource(R.drawable.weather_18);
		} else if (type == 19) {
			imageHeat.setImageResource(R.drawable.weather_19);
		} else if (type == 20) {
			imageHeat.setImageResource(R.drawable.weather_20);
		} else if (type == 21) {
			imageHeat.setImageResource(R.drawable.weather_21);
		} else if (type == 22) {
			imageHeat.setImageResource(R.drawable.weather_22);
		} else if (type == 23) {
			imageHeat.setImageResource(R.drawable.weather_23);
		}
	}

	/**
	 * The drawable and its angle both come from Utils for the same code. The arrow turns about
	 * half of bMap's width and height, so a 48 by 48 bitmap gives the pivot (24, 24), which is the
	 * arrow's centre when its drawable has the bitmap's size. A new Matrix is built on every call,
	 * so the angle replaces any earlier rotation rather than adding to it.
	 */
	public void setImageWind(ImageView imageWind, int type) {

		imageWind.setImageResource(Utils.getWindResource(type));
		Matrix matrix = new Matrix();
		// setImageMatrix only affects drawing when the scale type is MATRIX, so without this line
		// the rotation would be ignored.
		imageWind.setScaleType(ImageView.ScaleType.MATRIX); // required
		// rotate the
		// Bitmap
		matrix.postRotate(Utils.getWindAngle(type),
			bMap.getWidth() / 2, bMap.getHeight() / 2);
		imageWind.setImageMatrix(matrix);

	}

	/**
	 * Row-level cache stored as the row's tag, holding the header views and the four cell views,
	 * whose own tags hold a CellViewHolder.
	 */
	static class ViewHolder {
		TextView textHeader;
		TextView subHeader;
		RelativeLayout cellContainer;
		View currentLocation;
		View cell1;
		View cell2;
		View cell3;
		View cell4;
	}

	/**
	 * Cell-level cache stored as each cell's tag; relDay and relMain are the two backgrounds
	 * getView recolours by cell position.
	 */
	static class CellViewHolder {
		TextView textHeat;
		ImageView imageHeat;
		TextView textClouds;
		ImageView imageWind;
		TextView textWindNumber;
		TextView textWind;
		TextView textDay;
		RelativeLayout relDay;
		RelativeLayout relMain;
	}
}
