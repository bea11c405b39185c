/*
 * Shows a grid of six function tiles (settings, theme, font, emoji, share, rate) and starts the
 * matching action when one is tapped. init reads the tile names from a themed string array and
 * pairs each one, by index, with an icon. It also loads a per-tile red-dot flag from the default
 * SharedPreferences, then inflates the layout and wires up the adapter. Depending on the SDK
 * level, taps arrive through either the adapter's own callback or the GridView's item listener,
 * and both paths end in handleClickEvent. setKeyboard must run before init so the adapter gets the
 * grid height, and release undoes init.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.common.inbuymodule.SuggestApkUtils;

import java.util.ArrayList;

public class FunctionPager extends LinearLayout implements FunctionGridViewAdapter.FunctionGridViewItemClickListener,AdapterView.OnItemClickListener {
	protected static final String PLAY_STORE_LINK_APP = "https://app.example/share";
	/**
	 * These codes are the tile indexes in the name and icon arrays, and handleClickEvent switches
	 * on them.
	 */
	protected static final int FUNCTION_RATE_CODE = 5;
	protected static final int FUNCTION_SHARE_CODE = 4;
	protected static final int FUNCTION_EMOJI_CODE = 3;
	protected static final int FUNCTION_FONT_CODE = 2;
	protected static final int FUNCTION_THEME_CODE = 1;
	protected static final int FUNCTION_SETTINGS_CODE = 0;
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;


	protected GridView mFunctionGridView;//功能布局上的GridView
	protected FunctionGridViewAdapter mFunctionGridViewAdapter;//相应的GridView的adapter 

	/**
	 * init reads FUNCTIONS_IMG_DRAWABLE_ID at each name's index, so a name array longer than six
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected String[] mFunctionNameList;//通过R来获得所有的名字
	 /**图标 ，顺序和名字要对应
	  * */
	protected final int[] FUNCTIONS_IMG_DRAWABLE_ID = new int[] {R.drawable.function_entry_settings_selector,
	        R.drawable.function_entry_theme_selector, R.drawable.function_entry_typeface_selector,
	        R.drawable.function_entry_color_emoji_selector, R.drawable.function_entry_share_selector,
	        R.drawable.function_entry_evaluate_selector};


   /**
    * Appended to every red-dot preference key, so each tile's dot is tracked separately for each
    * app version; it is -1 when the lookup fails.
    */
   private int mVersionCode;

    protected ArrayList<FunctionEntry> mFunctionItemList;

	/**
	 * Set by setKeyboard and read only when init builds the adapter.
	 */
	protected int mGridViewHeight;

	public FunctionPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public FunctionPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FunctionPager(Context context) {
		super(context);
	}

	/**
	 * Activity classes launched for the settings and theme tiles; while either is null, tapping
	 * its tile does nothing.
	 */
	protected Class<?> mSettingCls;
	protected Class<?> mNewThemeCls;


	public void  setmSettingCls(Class<?> cls) {
		mSettingCls = cls;
	}

	public void setmNewThemeCls(Class<?> cls) {
		mNewThemeCls = cls;
	}

	/**
	 * Only valid between init and release, because the adapter is null outside that span.
	 */
	public boolean getHaveRedDot() {
		return mFunctionGridViewAdapter.getHaveRedDot();
	}

	public boolean isInit() {
		return mFunctionGridView != null;
	}

	/**
	 * Drops the views, the preferences and the list; a later init rebuilds all of them.
	 */
	public void release() {
		if(isInit()) {
			removeAllViews();
			mFunctionGridView = null;
			mPreferences = null;
			mEditor = null;
			mFunctionGridViewAdapter = null;
			if(mFunctionItemList != null) {
				mFunctionItemList.clear();
				mFunctionItemList = null;
			}
		}
	}
	public void init() {
		
		mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		// A single editor is kept so that onItemClick can commit dot changes.
		mEditor = mPreferences.edit();


		mVersionCode = getVersionCode(getContext());

		//获得名字
		mFunctionNameList = ThemeManager.get(getContext()).getFunctionNameList(R.array.functions_name);
		mFunctionItemList = new ArrayList<FunctionEntry>();
		for (int i = 0; i < mFunctionNameList.length; i++) {
			String name = mFunctionNameList[i];
			// The click id is the index i. For example, a name "Font" with version 12 reads the
			// key "Font12"; the default of true shows a dot until the tile is tapped.
			mFunctionItemList.add(new FunctionEntry(name, FUNCTIONS_IMG_DRAWABLE_ID[i], i, mPreferences.getBoolean(name + mVersionCode, true)));
		}
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflating into this layout is what lets findViewById locate the grid.
		inflater.inflate(R.layout.tool_function, this);
		mFunctionGridView = (GridView)findViewById(R.id.tool_function_view);

		// The adapter takes mGridViewHeight at this point, and subclasses may override this method
		// to supply their own adapter.
		initFunctionGridViewAdapter();
		mFunctionGridViewAdapter.setFunctionItemList(mFunctionItemList);

		mFunctionGridView.setAdapter(mFunctionGridViewAdapter);
		// Below KitKat the adapter's callback drives onItemClick(int); otherwise the GridView's
		// listener drives onItemClick with an AdapterView.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			
			mFunctionGridViewAdapter.setFunctionGridViewItemClickListener(this);
		} else {
			
			mFunctionGridView.setOnItemClickListener(this);
		}
	}

	protected void initFunctionGridViewAdapter() {
		mFunctionGridViewAdapter = new FunctionGridViewAdapter(getContext(),mGridViewHeight);
	}

	/**
	 * Sizes the pager to the keyboard plus padding. For example, 1080x600 with 10px padding on
	 * each side gives 1100x620, and the grid height becomes 620. Nothing changes when there are no
	 * layout params.
	 */
	public void setKeyboard(int keyboardViewWidth, int keyboardViewHeight ) {
		if( getLayoutParams() != null ) {
			getLayoutParams().width = getPaddingLeft() + keyboardViewWidth + getPaddingRight();
			getLayoutParams().height = getPaddingTop() + keyboardViewHeight + getPaddingBottom();
			mGridViewHeight = getPaddingTop() + keyboardViewHeight + getPaddingBottom();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

		// With no list (before init or after release), the position is used as the function code
		// directly.
		if(mFunctionItemList == null) {

			handleClickEvent(pos);
		} else {


			// Runs the entry's action, then clears its dot once and persists false under name plus
			// version so the dot stays off.
			handleClickEvent(mFunctionItemList.get(pos).getmFunctionClickId());
			if(mFunctionItemList.get(pos).getmHaveRedDot()) {
				mFunctionItemList.get(pos).setmHaveRedDot(false);
				mEditor.putBoolean(mFunctionItemList.get(pos).getFunctionName()+mVersionCode, false).commit();
				mFunctionGridViewAdapter.notifyDataSetChanged();
			}
		}
	}

	/** 
	 * @param position  Integer type
	 */
	protected void handleClickEvent(int position) {

		switch( position) {

		case FUNCTION_SETTINGS_CODE ://"Settings"
			click_FunctionSettings();
			break;
		case FUNCTION_THEME_CODE ://"Theme"
			click_FunctionTheme();

			break;
		case FUNCTION_FONT_CODE :   //"Font":

			click_FunctionFont();
			break;

		case FUNCTION_EMOJI_CODE://:"Emoji Plugin"

			click_FunctionEmoji();

			break;
		case FUNCTION_SHARE_CODE://"Share" 
			click_FunctionShare();
			break;

		case FUNCTION_RATE_CODE : //"Rate our App"
			click_FunctionRate();
			break;

		default :     //点击后的没有效果
			break;
		} 
	}

	/**
	 * Returns -1 if the package lookup throws.
	 */
	private int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager( ).getPackageInfo(context.getPackageName(), 0 ).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}


	@Override
	public void onItemClick(int pos) {
		handleClickEvent(pos);
	}

	//***** ---------------------- 以下为功能提取方法 --------------------- */

	protected void click_FunctionSettings() {
		if(mSettingCls != null) {
			Intent intent = new Intent(mContext,mSettingCls);
			// The new-task flag is needed because the view's context may not be an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}

	protected void click_FunctionTheme() {
		if(mNewThemeCls != null) {
			Intent intent = new Intent(mContext,mNewThemeCls);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Passes the extra "need_splash" as true to the theme activity.
			intent.putExtra("need_splash", true);
			mContext.startActivity(intent);
		}

	}


	protected void click_FunctionFont() {
		Intent  intent = new Intent(mContext, FontActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent); 
	}

	protected void click_FunctionEmoji() {
		Intent   intent = new Intent(mContext, EmojiPluginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	protected void click_FunctionShare() {
		 // Sends PLAY_STORE_LINK_APP as plain text through a chooser so the user picks the target
		 // app.
		 Intent  share_IntentShare = new Intent(Intent.ACTION_SEND);
         share_IntentShare.setType("text/*");
         share_IntentShare.putExtra(Intent.EXTRA_TEXT, PLAY_STORE_LINK_APP);
         share_IntentShare.putExtra(Intent.EXTRA_SUBJECT,"Share EmojiKeyboard with you");
         Intent  chooser = Intent.createChooser(share_IntentShare, "choose a share");
         chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         mContext.startActivity(chooser); 


	}

	protected void click_FunctionRate() {
		// Hands off to SuggestApkUtils with this app's own package name.
		SuggestApkUtils.goToRateApk(mContext, mContext.getPackageName());
	}

	
	
}
