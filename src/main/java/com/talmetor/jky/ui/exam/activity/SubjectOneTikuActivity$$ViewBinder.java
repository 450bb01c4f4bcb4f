/*
 * Wires SubjectOneTikuActivity's views to its fields and click handler using ButterKnife. bind()
 * runs when the activity binds: it looks up six views and stores them in fields, then attaches one
 * click listener to each of 18 view ids. Every listener calls target.onViewClicked(v), which
 * decides what to do from the clicked view's id. unbind() clears the six fields again. The ids and
 * field names here must match the @Bind and @OnClick annotations on the activity; a view missing
 * from the layout makes binding fail instead of leaving a field null.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * Typed on T so one binder serves SubjectOneTikuActivity and any subclass, and can assign its
 * package-private fields directly.
 */
public class SubjectOneTikuActivity$$ViewBinder<T extends SubjectOneTikuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view, then either stores it
    // or hangs a listener on it.
    View view;
    // findRequiredView fails with an exception naming "field 'tvTime'" if the id is absent from
    // the source, so a layout change that drops a view shows up at bind time.
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // castView checks the found view against the field's declared type (TextView here) and reports
    // the same description if it is the wrong widget class.
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_lilun, "field 'llLilun'");
    target.llLilun = (LinearLayout) finder.castView(view, R.id.ll_lilun, "field 'llLilun'");
    view = (View) finder.findRequiredView(source, R.id.ll_wenmang_lilun, "field 'llWenmangLilun'");
    target.llWenmangLilun = (LinearLayout) finder.castView(view, R.id.ll_wenmang_lilun, "field 'llWenmangLilun'");
    view = (View) finder.findRequiredView(source, R.id.my_switch, "field 'mySwitch'");
    target.mySwitch = (Switch) finder.castView(view, R.id.my_switch, "field 'mySwitch'");
    view = (View) finder.findRequiredView(source, R.id.tv_vehicle_type, "field 'tvVehicleType'");
    target.tvVehicleType = (TextView) finder.castView(view, R.id.tv_vehicle_type, "field 'tvVehicleType'");
    view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // From here on, views are not stored in fields; each only gets a click listener. All 18
    // listeners send clicks to the same onViewClicked method.
    view = (View) finder.findRequiredView(source, R.id.rl_look, "method 'onViewClicked'");
    // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeat clicks, so
    // a double tap does not open the same screen twice; doClick is what runs for an accepted
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on view.getId().
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_vehicle_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chapter_practice_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sequential_exercise_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mock_exam_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_mistakes_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_chexuetang_video_one, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.traffic_sign_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.practical_skills_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.examination_rules_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids from here to the end belong to the alternative (wenmang) layout, which the activity
    // shows instead of the standard list when its switch is on.
    view = (View) finder.findRequiredView(source, R.id.wenmang_chapter_practice_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_sequential_exercise_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_mock_exam_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_my_mistakes_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_chexuetang_video_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_traffic_sign_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_practical_skills_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wenmang_examination_rules_one_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six bound fields are cleared; the click listeners stay attached to their views.
    target.tvTime = null;
    target.llLilun = null;
    target.llWenmangLilun = null;
    target.mySwitch = null;
    target.tvVehicleType = null;
    target.tvLeft = null;
  }
}
