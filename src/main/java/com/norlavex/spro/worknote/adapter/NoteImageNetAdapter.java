/*
 * Backs a ViewPager with one page per image path, loading each page's picture with Glide from
 * Config's image base URL plus the path, centered inside the view with a placeholder while it
 * loads. Pages are built in instantiateItem, added to the container and returned as their own key.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.order.Config;

import java.util.ArrayList;

public class NoteImageNetAdapter extends PagerAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList<String> arraylist_image_url;
	User user;

	public NoteImageNetAdapter(Context context,ArrayList<String> arraylist_image_url){
		this.context=context;
		this.arraylist_image_url=arraylist_image_url;
		inflater=LayoutInflater.from(context);
		user = new User(context);
	}

	@Override
	public int getCount() {
		return arraylist_image_url.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return view==((ViewGroup)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view=inflater.inflate(R.layout.row_imageadapter, null);
		ViewHolder holder = new ViewHolder();

		holder.imageview = (ImageView) view.findViewById(R.id.imageview_machin_image);
		holder.textview_count=(TextView) view.findViewById(R.id.textview_loadingimage);

		((RequestBuilder) ((RequestBuilder) Glide.with(view).load(Config.getImageBaseUrl()+arraylist_image_url.get(position))
				.placeholder(R.drawable.image)).centerInside()).into(holder.imageview);

		// The page must be attached to the container before returning, since ViewPager expects
		// instantiateItem to add it.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ViewGroup) object);

	}

	/**
	 * Holds one page's views only during instantiateItem; it is not stored on the view.
	 */
	public class ViewHolder {
		ImageView imageview;
		TextView textview_count;
	}


}
