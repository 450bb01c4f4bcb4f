/*
 * Connects ExamResultFailActivity's result text fields and its three tappable views to an inflated
 * layout. bind requires each id, casts the found view and stores it on the target. The title text,
 * retry button and back image only get debouncing listeners that forward to target.onViewClicked,
 * and unbind clears the five stored fields.
 */
package com.talmetor.jky.ui.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ExamResultFailActivity$$ViewBinder<T extends ExamResultFailActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The casts must match the TextView fields declared in the activity, so a layout view of
    // another type fails during bind.
    target.rightnumTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.rightnum_tv, "field 'rightnumTv'"), R.id.rightnum_tv, "field 'rightnumTv'"));
    target.wrongnumTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.wrongnum_tv, "field 'wrongnumTv'"), R.id.wrongnum_tv, "field 'wrongnumTv'"));
    target.surplusnumTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.surplusnum_tv, "field 'surplusnumTv'"), R.id.surplusnum_tv, "field 'surplusnumTv'"));
    target.textViewMark = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView_mark, "field 'textViewMark'"), R.id.textView_mark, "field 'textViewMark'"));
    target.textViewExamTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView_ExamTime, "field 'textViewExamTime'"), R.id.textView_ExamTime, "field 'textViewExamTime'"));
    ((View)finder.findRequiredView(source, R.id.title_tv1, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.button_again, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.titleback_img1, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  public void unbind(T target)
  {
    // Listeners set on the title, retry button and back image stay in place; only the stored
    // fields are cleared.
    target.rightnumTv = null;
    target.wrongnumTv = null;
    target.surplusnumTv = null;
    target.textViewMark = null;
    target.textViewExamTime = null;
  }
}
