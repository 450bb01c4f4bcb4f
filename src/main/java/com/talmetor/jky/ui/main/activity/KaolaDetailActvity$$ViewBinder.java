/*
 * Binds the view with id kaola_iv to the activity's kaola_iv field, failing with that field name
 * in the message when the view is missing, and sets the field back to null on unbind.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class KaolaDetailActvity$$ViewBinder<T extends KaolaDetailActvity>
    implements ButterKnife.ViewBinder<T>{


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.kaola_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.kaola_iv,
        "field 'kaola_iv'"), R.id.kaola_iv, "field 'kaola_iv'");
  }

  @Override
  public void unbind(T target) {

    target.kaola_iv = null;
  }
}
