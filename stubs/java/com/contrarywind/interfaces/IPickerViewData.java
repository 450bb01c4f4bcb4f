// Stand-in for Android-PickerView 4.x (its wheel part): an item that names the text the picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
