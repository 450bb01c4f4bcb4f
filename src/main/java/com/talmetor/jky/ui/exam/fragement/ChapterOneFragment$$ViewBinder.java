/*
 * Connects ChapterOneFragment's annotated fields and its click handler to views found in an
 * inflated layout, and later releases them. bind looks up each view by id through the Finder and
 * casts it into the matching field on the target. For the seven chapter rows it also attaches a
 * debouncing click listener that forwards to the target's onViewClicked; four of those rows are
 * click-only and are never stored. unbind must run after bind and only nulls the stored fields,
 * leaving the listeners attached to their views.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * Typed to ChapterOneFragment or a subclass, so bind and unbind can write the fragment's
 * package-private fields directly.
 */
public class ChapterOneFragment$$ViewBinder<T extends ChapterOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup that also needs a listener, so each listener must be attached before
    // the next lookup reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.practice_fivechapter_ll, "field 'practiceFivechapterLl' and method 'onViewClicked'");
    target.practiceFivechapterLl = finder.castView(view, R.id.practice_fivechapter_ll, "field 'practiceFivechapterLl'");
    // The debouncing listener drops rapid repeat taps, so a double tap opens the practice screen
    // only once; it passes the tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row, chapter or local, calls the same handler; the id switch in onViewClicked
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_sixchapter_ll, "field 'practiceSixchapterLl' and method 'onViewClicked'");
    target.practiceSixchapterLl = finder.castView(view, R.id.practice_sixchapter_ll, "field 'practiceSixchapterLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_localcitychapter_ll, "field 'practiceLocalcitychapterLl' and method 'onViewClicked'");
    target.practiceLocalcitychapterLl = finder.castView(view, R.id.practice_localcitychapter_ll, "field 'practiceLocalcitychapterLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views are looked up and cast in one expression because no listener is
    // needed.
    target.localtikuNumTv = finder.castView(finder.findRequiredView(source, R.id.localtiku_num_tv, "field 'localtikuNumTv'"), R.id.localtiku_num_tv, "field 'localtikuNumTv'");
    target.title7 = finder.castView(finder.findRequiredView(source, R.id.title7, "field 'title7'"), R.id.title7, "field 'title7'");
    target.tvOneCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_one_completion, "field 'tvOneCompletion'"), R.id.tv_one_completion, "field 'tvOneCompletion'");
    target.tvOneAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_one_accuracy, "field 'tvOneAccuracy'"), R.id.tv_one_accuracy, "field 'tvOneAccuracy'");
    target.tvTwoCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_two_completion, "field 'tvTwoCompletion'"), R.id.tv_two_completion, "field 'tvTwoCompletion'");
    target.tvTwoAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_two_accuracy, "field 'tvTwoAccuracy'"), R.id.tv_two_accuracy, "field 'tvTwoAccuracy'");
    target.tvThreeCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_three_completion, "field 'tvThreeCompletion'"), R.id.tv_three_completion, "field 'tvThreeCompletion'");
    target.tvThreeAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_three_accuracy, "field 'tvThreeAccuracy'"), R.id.tv_three_accuracy, "field 'tvThreeAccuracy'");
    target.tvFourCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_four_completion, "field 'tvFourCompletion'"), R.id.tv_four_completion, "field 'tvFourCompletion'");
    target.tvFourAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_four_accuracy, "field 'tvFourAccuracy'"), R.id.tv_four_accuracy, "field 'tvFourAccuracy'");
    target.tvFiveCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_five_completion, "field 'tvFiveCompletion'"), R.id.tv_five_completion, "field 'tvFiveCompletion'");
    target.tvFiveAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_five_accuracy, "field 'tvFiveAccuracy'"), R.id.tv_five_accuracy, "field 'tvFiveAccuracy'");
    target.tvSixCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_six_completion, "field 'tvSixCompletion'"), R.id.tv_six_completion, "field 'tvSixCompletion'");
    target.tvSixAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_six_accuracy, "field 'tvSixAccuracy'"), R.id.tv_six_accuracy, "field 'tvSixAccuracy'");
    target.tvLocalcityCompletion = finder.castView(finder.findRequiredView(source, R.id.tv_localcity_completion, "field 'tvLocalcityCompletion'"), R.id.tv_localcity_completion, "field 'tvLocalcityCompletion'");
    target.tvLocalcityAccuracy = finder.castView(finder.findRequiredView(source, R.id.tv_localcity_accuracy, "field 'tvLocalcityAccuracy'"), R.id.tv_localcity_accuracy, "field 'tvLocalcityAccuracy'");
    // These four chapter rows have no field, so only the listener keeps a reference to them; that
    // is why unbind has no entry for them.
    view = finder.findRequiredView(source, R.id.practice_onechapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_twochapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_threechapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_fourchapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the nineteen fields that bind assigned, so the fragment stops holding views
   * after its view is destroyed. Click listeners stay on the views, and a later bind call
   * reassigns everything.
   */
  @Override
  public void unbind(T target) {
    target.practiceFivechapterLl = null;
    target.practiceSixchapterLl = null;
    target.practiceLocalcitychapterLl = null;
    target.localtikuNumTv = null;
    target.title7 = null;
    target.tvOneCompletion = null;
    target.tvOneAccuracy = null;
    target.tvTwoCompletion = null;
    target.tvTwoAccuracy = null;
    target.tvThreeCompletion = null;
    target.tvThreeAccuracy = null;
    target.tvFourCompletion = null;
    target.tvFourAccuracy = null;
    target.tvFiveCompletion = null;
    target.tvFiveAccuracy = null;
    target.tvSixCompletion = null;
    target.tvSixAccuracy = null;
    target.tvLocalcityCompletion = null;
    target.tvLocalcityAccuracy = null;
  }
}
