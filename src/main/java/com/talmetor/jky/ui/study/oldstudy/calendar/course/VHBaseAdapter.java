/*
 * Contract for a table with a header row: row and column counts that include the header, header
 * views per column, cell views that can reuse a convertView, row and cell click callbacks, and
 * item lookup by position.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

import android.view.View;
import android.view.ViewGroup;

public interface VHBaseAdapter {
    /*行数（包含表头）*/
    int getContentRows();
    /*列数（包含表头）*/
    int getContentColumn();
    /*表头的view*/
    View getTitleView(int columnIndex,ViewGroup viewGroup);
    /*表格中的内容视图*/
    View getTableCellView(int rowIndex,int columnIndex,View convertView,ViewGroup parent);
    /*点击某行的item*/
    void OnClickContentRowItem(int index,View view);
    /*点击某行某列的item*/
    void OnClickContentRowColumItem(int row,int column,View view);
    /* item适配器*/
    Object getItem(int position);
}
