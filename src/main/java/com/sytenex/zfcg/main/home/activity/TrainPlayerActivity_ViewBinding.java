/*
 * Binds TrainPlayerActivity's progress view, episode and video lists, containers and exam widgets.
 * It routes clicks on four views to the activity's single onViewClicked, which tells them apart by
 * the clicked view. Each clickable view is also kept in a private field so unbind can detach its
 * listener. On unbind, the activity fields are nulled first, then the listeners removed, then the
 * superclass cleared.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class TrainPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainPlayerActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View llMyprojectView;

  private View llLianxiView;

  private View llKaoshiView;

  private View teacherDesView;

  public TrainPlayerActivity_ViewBinding(TrainPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainPlayerActivity_ViewBinding(final TrainPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    target.recyclerviewSeriesEpisode = Utils.findRequiredViewAsType(source, R.id.recyclerview_series_episode, "field 'recyclerviewSeriesEpisode'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is a LinearLayout, and either step throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.ll_myproject, "field 'llMyproject' and method 'onViewClicked'");
    target.llMyproject = Utils.castView(view, R.id.ll_myproject, "field 'llMyproject'", LinearLayout.class);
    llMyprojectView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the re-enable it posts
    // to the view has run. The flag is shared by every such listener, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxi, "field 'llLianxi' and method 'onViewClicked'");
    target.llLianxi = Utils.castView(view, R.id.ll_lianxi, "field 'llLianxi'", LinearLayout.class);
    llLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoshi, "field 'llKaoshi' and method 'onViewClicked'");
    target.llKaoshi = Utils.castView(view, R.id.ll_kaoshi, "field 'llKaoshi'", LinearLayout.class);
    llKaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTrainContain = Utils.findRequiredViewAsType(source, R.id.rl_train_contain, "field 'rlTrainContain'", RelativeLayout.class);
    target.llVideoContain = Utils.findRequiredViewAsType(source, R.id.ll_video_contain, "field 'llVideoContain'", LinearLayout.class);
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    target.tvKaoTip = Utils.findRequiredViewAsType(source, R.id.tv_kao_tip, "field 'tvKaoTip'", TextView.class);
    target.ivKaoshi = Utils.findRequiredViewAsType(source, R.id.iv_kaoshi, "field 'ivKaoshi'", ImageView.class);
    // tv_teacher_des gets a click handler but no field on the activity, so only this binding holds
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_teacher_des, "method 'onViewClicked'");
    teacherDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksView = null;
    target.recyclerviewSeriesEpisode = null;
    target.llMyproject = null;
    target.llLianxi = null;
    target.llKaoshi = null;
    target.rlTrainContain = null;
    target.llVideoContain = null;
    target.videoRecyclerView = null;
    target.tvKaoTip = null;
    target.ivKaoshi = null;

    // These stored views are non-null here. All of them are set in the constructor, which throws
    // before finishing if any is missing.
    llMyprojectView.setOnClickListener(null);
    llMyprojectView = null;
    llLianxiView.setOnClickListener(null);
    llLianxiView = null;
    llKaoshiView.setOnClickListener(null);
    llKaoshiView = null;
    teacherDesView.setOnClickListener(null);
    teacherDesView = null;

    super.unbind();
  }
}
