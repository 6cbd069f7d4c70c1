/*
 * A home page row that inflates its own layout and shows an item's icon, title and type. The title
 * text and options icon use appearanceColor, so setAppearance must be called before setMaterial
 * for a new color to show.
 */
package com.solviria.eventsthatflow.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler;

// constraint layout for section item view on home page
public class HomeSectionItemView extends ConstraintLayout {
	
	/**
	 * Found once in the constructor; setMaterial tints it.
	 */
	public ImageView optionsButton = null;
	
	/**
	 * Read from the appearance handler when each instance is created.
	 */
	public int appearanceColor = AppearanceHandler.INSTANCE.getAppearance("MATERIALS_IPHONE").getMainColor();
	
	// inflates the view, finds members by id
	public HomeSectionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attaching to this view makes the layout's views its children, so the findViewById calls
		// below and in setMaterial find them.
		LayoutInflater.from(context).inflate(R.layout.home_section_item_view, this, true);
		optionsButton = findViewById(R.id.options);
		// Every instance gets the same transition name.
		setTransitionName("material");
	}
	
	public HomeSectionItemView(@NonNull Context context) {
		this(context, null);
	}
	
	public HomeSectionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	// sets the appearance color used
	public void setAppearance(int color) {
		// Nothing is redrawn here; the color takes effect on the next setMaterial call.
		this.appearanceColor = color;
	}
	
	// sets the title, icon, and views with the relevant item details
	public void setMaterial(String url, String title, String type) {
		ImageViewCompat.setImageTintList(optionsButton, ColorStateList.valueOf(appearanceColor));
		TextView titleText = findViewById(R.id.title);
		titleText.setText(title);
		titleText.setTextColor(appearanceColor);
		TextView typeText = findViewById(R.id.type);
		typeText.setText(type);
		// loads item icon with glide
		ImageView iconView = findViewById(R.id.icon);
		// Glide loads the url asynchronously and sets the image on the view when done.
		Glide.with(getContext()).load(url).into(iconView);
	}
}
