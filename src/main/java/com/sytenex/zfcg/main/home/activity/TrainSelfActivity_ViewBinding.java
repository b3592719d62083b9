/*
 * Binds every annotated field of TrainSelfActivity, from the video player view down to the scroll
 * view, and connects the three rows marked for clicks to onViewClicked. Views are looked up under
 * the decor view or a caller-supplied root after the superclass binding has run. The clickable
 * rows are also stored here so unbind can detach their listeners after nulling the activity's
 * fields. The superclass is cleared last.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class TrainSelfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainSelfActivity target;

  /**
   * Separate references to the three clickable rows. The activity's own fields are nulled in
   * unbind, so these are what remain to remove the listeners from.
   */
  private View llMyprojectView;

  private View llKehoulianxiView;

  private View llKaoshiView;

  public TrainSelfActivity_ViewBinding(TrainSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They hold the activity directly,
   * which is why unbind detaches them.
   */
  public TrainSelfActivity_ViewBinding(final TrainSelfActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message. A layout missing any of these views therefore fails here at bind time.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvSeriesEpisode = Utils.findRequiredViewAsType(source, R.id.tv_series_episode, "field 'tvSeriesEpisode'", TextView.class);
    target.tvSeriesEpisodeAll = Utils.findRequiredViewAsType(source, R.id.tv_series_episode_all, "field 'tvSeriesEpisodeAll'", TextView.class);
    target.recyclerviewSeriesEpisode = Utils.findRequiredViewAsType(source, R.id.recyclerview_series_episode, "field 'recyclerviewSeriesEpisode'", RecyclerView.class);
    target.rlSeries = Utils.findRequiredViewAsType(source, R.id.rl_series, "field 'rlSeries'", RelativeLayout.class);
    target.tvMylearnTip = Utils.findRequiredViewAsType(source, R.id.tv_mylearn_tip, "field 'tvMylearnTip'", TextView.class);
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    View view;
    // A single lookup feeds both the field and the listener. The quoted description names both
    // uses so an error points to each.
    view = Utils.findRequiredView(source, R.id.ll_myproject, "field 'llMyproject' and method 'onViewClicked'");
    target.llMyproject = Utils.castView(view, R.id.ll_myproject, "field 'llMyproject'", LinearLayout.class);
    llMyprojectView = view;
    // The debouncing listener ignores a click that comes before its posted re-enable has run, and
    // that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kehoulianxi, "field 'llKehoulianxi' and method 'onViewClicked'");
    target.llKehoulianxi = Utils.castView(view, R.id.ll_kehoulianxi, "field 'llKehoulianxi'", LinearLayout.class);
    llKehoulianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKaoshi = Utils.findRequiredViewAsType(source, R.id.iv_kaoshi, "field 'ivKaoshi'", ImageView.class);
    target.tvKaoshi = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi, "field 'tvKaoshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaoshi, "field 'llKaoshi' and method 'onViewClicked'");
    target.llKaoshi = Utils.castView(view, R.id.ll_kaoshi, "field 'llKaoshi'", LinearLayout.class);
    llKaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TrainSelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of touching cleared views.
    this.target = null;

    target.videoView = null;
    target.tvVideoTitle = null;
    target.tvSeriesEpisode = null;
    target.tvSeriesEpisodeAll = null;
    target.recyclerviewSeriesEpisode = null;
    target.rlSeries = null;
    target.tvMylearnTip = null;
    target.tasksView = null;
    target.llMyproject = null;
    target.llKehoulianxi = null;
    target.ivKaoshi = null;
    target.tvKaoshi = null;
    target.llKaoshi = null;
    target.scrollview = null;

    // Listeners are removed after the activity's fields are cleared. The stored row references
    // stay usable because they are separate from those fields.
    llMyprojectView.setOnClickListener(null);
    llMyprojectView = null;
    llKehoulianxiView.setOnClickListener(null);
    llKehoulianxiView = null;
    llKaoshiView.setOnClickListener(null);
    llKaoshiView = null;

    super.unbind();
  }
}
