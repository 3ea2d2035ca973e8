package ixvemex.libs3;

public final class R {
	public static final class anim {
		public static int slide_in_from_bottom=0x7f040000;
		public static int slide_in_from_top=0x7f040001;
		public static int slide_out_to_bottom=0x7f040002;
		public static int slide_out_to_top=0x7f040003;
	}
	public static final class attr {
		public static int ptrMode=0x7f010016;
		public static int ptrHeaderBackground=0x7f010013;
		public static int ptrDrawable=0x7f010018;
		public static int ptrDrawableBottom=0x7f010024;
		public static int ptrDrawableEnd=0x7f01001a;
		public static int ptrDrawableStart=0x7f010019;
		public static int ptrDrawableTop=0x7f010023;
		public static int ptrHeaderTextColor=0x7f010014;
		public static int ptrHeaderSubTextColor=0x7f010015;
		public static int ptrShowIndicator=0x7f010017;
		public static int ptrOverScroll=0x7f01001b;
		public static int ptrHeaderTextAppearance=0x7f01001c;
		public static int ptrSubHeaderTextAppearance=0x7f01001d;
		public static int ptrAnimationStyle=0x7f01001e;
		public static int ptrScrollingWhileRefreshingEnabled=0x7f01001f;
		public static int ptrRotateDrawableWhilePulling=0x7f010021;
		public static int ptrListViewExtrasEnabled=0x7f010020;
		public static int ptrAdapterViewBackground=0x7f010022;
		public static int ptrRefreshableViewBackground=0x7f010012;
	}
	public static final class color {
		public static int DialogRowBackground=0x7f08000d;
		public static int DialogRowBackgroundPressed=0x7f08000e;
		public static int DialogRowBackgroundSelected=0x7f08000f;
		public static int Drawer_List_Item_TextColor=0x7f08000c;
	}
	public static final class dimen {
		public static int header_footer_left_right_padding=0x7f070010;
		public static int header_footer_top_bottom_padding=0x7f070011;
		public static int indicator_corner_radius=0x7f07000e;
		public static int indicator_internal_padding=0x7f07000f;
		public static int indicator_right_padding=0x7f07000d;
	}
	public static final class drawable {
		public static int bg_dialog_row=0x7f020001;
		public static int bg_drawer_row=0x7f020002;
		public static int bg_drawer_row_default=0x7f020003;
		public static int bg_drawer_row_selected=0x7f020004;
		public static int default_ptr_flip=0x7f020029;
		public static int default_ptr_rotate=0x7f02002a;
		public static int ic_button_undo=0x7f020031;
		public static int ic_drawer=0x7f020032;
		public static int indicator_arrow=0x7f020037;
		public static int indicator_bg_bottom=0x7f020038;
		public static int indicator_bg_top=0x7f020039;
	}
	public static final class id {
		public static int both=0x7f060006;
		public static int content=0x7f06001d;
		public static int dialog_title=0x7f060019;
		public static int disabled=0x7f060003;
		public static int drawer_layout=0x7f060042;
		public static int fl_inner=0x7f06004f;
		public static int flip=0x7f06000b;
		public static int footer_layout=0x7f060010;
		public static int gridview=0x7f06000c;
		public static int image=0x7f06001a;
		public static int left_drawer=0x7f06001e;
		public static int list=0x7f060011;
		public static int list_header_title=0x7f060013;
		public static int loader=0x7f06000f;
		public static int manualOnly=0x7f060007;
		public static int name=0x7f06001f;
		public static int notification_download_layout_image=0x7f060016;
		public static int notification_download_layout_progressbar=0x7f060018;
		public static int notification_download_layout_title=0x7f060017;
		public static int progress=0x7f060012;
		public static int pullDownFromTop=0x7f060008;
		public static int pullFromEnd=0x7f060005;
		public static int pullFromStart=0x7f060004;
		public static int pullUpFromBottom=0x7f060009;
		public static int pull_to_refresh_image=0x7f060050;
		public static int pull_to_refresh_progress=0x7f060051;
		public static int pull_to_refresh_sub_text=0x7f060053;
		public static int pull_to_refresh_text=0x7f060052;
		public static int refresh=0x7f06001c;
		public static int rotate=0x7f06000a;
		public static int scrollview=0x7f06000e;
		public static int title=0x7f06001b;
		public static int undo=0x7f060015;
		public static int undo_layout=0x7f060014;
		public static int webview=0x7f06000d;
	}
	public static final class layout {
		public static int drawer=0x7f030011;
		public static int drawer_list_item=0x7f030012;
		public static int footer_loader=0x7f030013;
		public static int list=0x7f030014;
		public static int list_header=0x7f030015;
		public static int list_pull=0x7f030016;
		public static int notification_download_layout=0x7f030019;
		public static int pull_to_refresh_header_horizontal=0x7f03001c;
		public static int pull_to_refresh_header_vertical=0x7f03001d;
		public static int style_dialog_list=0x7f03001f;
		public static int style_dialog_row=0x7f030020;
	}
	public static final class string {
		public static int NotInternet=0x7f090022;
		public static int app_name=0x7f090021;
		public static int dialog_title=0x7f090023;
		public static int drawer_close=0x7f090029;
		public static int drawer_open=0x7f090028;
		public static int footer_loading=0x7f090024;
		public static int list_undo=0x7f090026;
		public static int list_undo_remove=0x7f090025;
		public static int pull_to_refresh_from_bottom_pull_label=0x7f09001e;
		public static int pull_to_refresh_from_bottom_refreshing_label=0x7f090020;
		public static int pull_to_refresh_from_bottom_release_label=0x7f09001f;
		public static int pull_to_refresh_pull_label=0x7f09001b;
		public static int pull_to_refresh_refreshing_label=0x7f09001d;
		public static int pull_to_refresh_release_label=0x7f09001c;
		public static int refresh=0x7f090027;
	}
	public static final class style {
		public static int ButtonRefresh=0x7f0a000d;
		public static int Dialog=0x7f0a0011;
		public static int Dialog_Image=0x7f0a0012;
		public static int Dialog_List=0x7f0a0013;
		public static int Dialog_Row=0x7f0a0015;
		public static int Dialog_RowText=0x7f0a0016;
		public static int Dialog_Title=0x7f0a0014;
		public static int Drawer=0x7f0a000e;
		public static int Drawer_Row=0x7f0a000f;
		public static int List=0x7f0a0007;
		public static int ListHeader=0x7f0a0009;
		public static int ListLayout=0x7f0a0008;
		public static int ListUndoButton=0x7f0a000c;
		public static int ListUndoLayout=0x7f0a000a;
		public static int ListUndoText=0x7f0a000b;
		public static int NotificationText=0x7f0a0002;
		public static int NotificationTitle=0x7f0a0003;
		public static int StyleDialog=0x7f0a0010;
		public static int fill_parent=0x7f0a0004;
		public static int fill_width=0x7f0a0005;
		public static int wrap_content=0x7f0a0006;
	}
	public static final class styleable {
		public static final int[] PullToRefresh={
			0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
			0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
			0x7f010022, 0x7f010023, 0x7f010024
		};
		public static int PullToRefresh_ptrAdapterViewBackground=16;
		public static int PullToRefresh_ptrAnimationStyle=12;
		public static int PullToRefresh_ptrDrawable=6;
		public static int PullToRefresh_ptrDrawableBottom=18;
		public static int PullToRefresh_ptrDrawableEnd=8;
		public static int PullToRefresh_ptrDrawableStart=7;
		public static int PullToRefresh_ptrDrawableTop=17;
		public static int PullToRefresh_ptrHeaderBackground=1;
		public static int PullToRefresh_ptrHeaderSubTextColor=3;
		public static int PullToRefresh_ptrHeaderTextAppearance=10;
		public static int PullToRefresh_ptrHeaderTextColor=2;
		public static int PullToRefresh_ptrListViewExtrasEnabled=14;
		public static int PullToRefresh_ptrMode=4;
		public static int PullToRefresh_ptrOverScroll=9;
		public static int PullToRefresh_ptrRefreshableViewBackground=0;
		public static int PullToRefresh_ptrRotateDrawableWhilePulling=15;
		public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
		public static int PullToRefresh_ptrShowIndicator=5;
		public static int PullToRefresh_ptrSubHeaderTextAppearance=11;
	};
}
