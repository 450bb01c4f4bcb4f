/*
 * Fills BluetoothOpenCarActivity's three TextView fields and two RecyclerView fields by looking up
 * each required view by id and casting it to the field's type. The description string passed with
 * each lookup names the field in ButterKnife's error when a view is missing or has the wrong type.
 * unbind sets all five fields back to null, so the activity keeps no view references after it is
 * unbound.
 */
package com.talmetor.jky.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class BluetoothOpenCarActivity$$ViewBinder<T extends BluetoothOpenCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.tvSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'");
    target.tvRend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rend, "field 'tvRend'"), R.id.tv_rend, "field 'tvRend'");
    target.rvBluetoothBonded = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bluetooth_bonded, "field 'rvBluetoothBonded'"), R.id.rv_bluetooth_bonded, "field 'rvBluetoothBonded'");
    target.rvBluetooth = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bluetooth, "field 'rvBluetooth'"), R.id.rv_bluetooth, "field 'rvBluetooth'");
  }

  /**
   * These fields are nulled in the same order they are assigned in bind, so any field added to
   * bind should also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvSearch = null;
    target.tvSend = null;
    target.tvRend = null;
    target.rvBluetoothBonded = null;
    target.rvBluetooth = null;
  }
}
