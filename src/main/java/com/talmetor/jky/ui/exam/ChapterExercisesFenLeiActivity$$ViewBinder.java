/*
 * Connects ChapterExercisesFenLeiActivity's view fields and click handling to an inflated layout.
 * bind looks up each view by id from the source through the finder, casts it to the field's type
 * and stores it on the target. For tappable views it installs a debouncing listener that forwards
 * to target.onViewClicked, and unbind clears the stored fields again. Each lookup is required, so
 * a layout lacking one of these ids fails during bind rather than later.
 */
package com.talmetor.jky.ui.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ChapterExercisesFenLeiActivity$$ViewBinder<T extends ChapterExercisesFenLeiActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The fifth and sixth chapter rows are both stored as fields and made clickable, because the
    // activity changes their visibility as well as reacting to taps. The description string only
    // labels the lookup in the failure message.
    View view = (View)finder.findRequiredView(source, R.id.practice_fivechapter_ll, "field 'practiceFivechapterLl' and method 'onViewClicked'");
    target.practiceFivechapterLl = ((LinearLayout)finder.castView(view, R.id.practice_fivechapter_ll, "field 'practiceFivechapterLl'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.practice_sixchapter_ll, "field 'practiceSixchapterLl' and method 'onViewClicked'");
    target.practiceSixchapterLl = ((LinearLayout)finder.castView(view, R.id.practice_sixchapter_ll, "field 'practiceSixchapterLl'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The local-city row, its count text and the chapter title are only stored; this method
    // attaches no listener to them.
    target.practiceLocalcitychapterLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.practice_localcitychapter_ll, "field 'practiceLocalcitychapterLl'"), R.id.practice_localcitychapter_ll, "field 'practiceLocalcitychapterLl'"));
    target.localtikuNumTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.localtiku_num_tv, "field 'localtikuNumTv'"), R.id.localtiku_num_tv, "field 'localtikuNumTv'"));
    target.title7 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title7, "field 'title7'"), R.id.title7, "field 'title7'"));
    ((View)finder.findRequiredView(source, R.id.practice_onechapter_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // Rows one to four are never stored. Their views are looked up only so the click listener
      // can be attached.
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.practice_twochapter_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.practice_threechapter_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.practice_fourchapter_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  public void unbind(T target)
  {
    // Only the fields are cleared; listeners already set on the views stay on them.
    target.practiceFivechapterLl = null;
    target.practiceSixchapterLl = null;
    target.practiceLocalcitychapterLl = null;
    target.localtikuNumTv = null;
    target.title7 = null;
  }
}
