/*
 * Drives a grid whose row 0 holds date headers, column 0 holds room labels and every other cell
 * (r, c) shows ordersList[r-1][c-1]. getItemViewType picks each cell's kind, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. Each bound order cell's holder is
 * recorded under a "row_column" key, so a click can repaint the other cells of its row directly.
 * clickedList mirrors the order grid and keeps each cell's pick mark across rebinds. Clicking an
 * order's start cell picks or unpicks it, and a first pick in a row is first checked against the
 * counts from setCourseLimit; clicking a later cell of an order shows the name from that order's
 * first cell.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.SuperToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * View-type codes returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    /**
     * roomInfoList[i] labels grid row i+1 and dateInfoList[j] labels grid column j+1; the lists
     * are kept by reference, not copied.
     */
    private List<RoomInfo> roomInfoList;
    private List<DateInfo> dateInfoList;

    /**
     * One inner list per room row and one entry per date column; cells index all three lists with
     * the same offsets, so the sizes must agree with roomInfoList and dateInfoList.
     */
    private List<List<OrderInfo>> ordersList;
    private int clickTemp[][] = null;
    /**
     * Pick mark per order cell, indexed [row-1][column-1]: 1 is picked, 0 is not, and -1 makes
     * setOrderView draw an empty bordered box; each constructor and setOrdersList rebuild it
     * filled with 0.
     */
    private int clickedList[][] = clickTemp;
    private Context context;

    private int courseNumberLimit=0; //课程上限数
    private int courseNumberEnable41Day=0; //套餐课程数
    private int courseNumberUsed41Day=0; //已使用课程总数

    /**
     * Stores the lists as given and builds a clickedList of zeros sized to the order grid; the
     * context field stays null with this constructor.
     */
    public ScrollablePanelAdapter(List<RoomInfo> roomInfoList, List<DateInfo> dateInfoList, List<List<OrderInfo>> ordersList) {
        this.roomInfoList = new ArrayList<>();
        this.dateInfoList = new ArrayList<>();
        this.ordersList = new ArrayList<>();
        this.roomInfoList = roomInfoList;
        this.dateInfoList = dateInfoList;
        this.ordersList = ordersList;
        clickedList = clickTemp;
        // The width comes from the first row only, so every row is taken to be as long as
        // ordersList.get(0); an empty ordersList makes get(0) throw.
        clickedList = new int[ordersList.size()][ordersList.get(0).size()];
        for (int i=0;i<ordersList.size();i++){
            for (int j=0;j<ordersList.get(i).size();j++){
                clickedList[i][j]=0;
            }
        }
    }
    /**
     * Same setup as the other constructor, but it also keeps the Context.
     */
    public ScrollablePanelAdapter( Context context,List<RoomInfo> roomInfoList, List<DateInfo> dateInfoList, List<List<OrderInfo>> ordersList) {
        this.context = context;
        this.roomInfoList = roomInfoList;
        this.dateInfoList = dateInfoList;
        this.ordersList = ordersList;
        clickedList = clickTemp;
        clickedList = new int[ordersList.size()][ordersList.get(0).size()];
        for (int i=0;i<ordersList.size();i++){
            for (int j=0;j<ordersList.get(i).size();j++){
                clickedList[i][j]=0;
            }
        }
    }

    @Override
    public int getRowCount() {
        return roomInfoList.size() + 1;//多出来为时间行0
    }

    @Override
    public int getColumnCount() {
        return dateInfoList.size() + 1;//多出来为房间列的0
    }

    /**
     * Dispatches on the same type getItemViewType returns, so each cast matches the holder class
     * onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int row, final int column) {
        // Non-recyclable holders are not rebound to other cells, so a holder kept in
        // ordersListViewMap keeps showing the cell its key names.
        holder.setIsRecyclable(false);
        int itemType = getItemViewType(row, column);
        switch (itemType) {
            case ROOM_TYPE: //房间
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE: //日期时间
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE: //订单信息，包含人与时间
                /**
                 * 保存new key和holder到Map中
                 **/
                setOrderView(row, column, (OrderViewHolder) holder);
                // The key uses adapter positions, e.g. "2_3" for room row 2 and date column 3; the
                // click handler rebuilds the same keys to reach the other cells of a row.
                ordersListViewMap.put(row + "_" + column, holder);
                break;
            case TITLE_TYPE: //标题不需要绑定数据
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                ordersListViewMap.put(row + "_" + column, holder);
                break;
        }
    }

    /**
     * Each view type gets its own layout, and unknown types fall back to the order layout, as the
     * default branch of onBindViewHolder does.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    /**
     * 设置日期
     **/
    private void setDateView(int column, DateViewHolder viewHolder) {
        // Header column c shows dateInfoList[c-1]; a null entry leaves the inflated header as it
        // is.
        DateInfo dateInfo = dateInfoList.get(column - 1);
        if (dateInfo != null && column > 0) {
            viewHolder.dateTextView.setText(dateInfo.getDate());
            viewHolder.weekTextView.setText(dateInfo.getWeek());
        }
    }

    /**
     * 设置房间
     **/
    private void setRoomView(int row, RoomViewHolder viewHolder) {
        // Room row r shows roomInfoList[r-1]; a null entry leaves the inflated cell as it is.
        RoomInfo roomInfo = roomInfoList.get(row - 1);
        if (roomInfo != null && row > 0) {
            viewHolder.roomTypeTextView.setText(roomInfo.getRoomType());
            viewHolder.roomNameTextView.setText(roomInfo.getRoomName());
        }
    }

    /**
     * Holder last bound at each order cell, keyed "row_column"; entries are only added, and a cell
     * never bound yet has no entry, which the click handler checks for.
     */
    private Map<String, RecyclerView.ViewHolder> ordersListViewMap = new HashMap<>();
    private Map<String, RecyclerView.ViewHolder> clickViewMap = new HashMap<>();

    /**
     * 参数赋值、状态判断、事件跳转
     **/
    private void setOrderView(final int row, final int column, final OrderViewHolder viewHolder) {
        // Cell (row, column) maps to ordersList[row-1][column-1]; a null entry leaves the holder
        // exactly as it was.
        final OrderInfo orderInfo = ordersList.get(row - 1).get(column - 1);

        if (orderInfo != null) { //不为空的情况下
            // Blank cells get a grey-bordered box, no name and a fixed status text, and further
            // down they get no click listener.
            if (orderInfo.getStatus() == OrderInfo.Status.BLANK) { //判断空格子
                viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
                viewHolder.nameTextView.setText("");
                viewHolder.statusTextView.setText("\u4e0d\u53ef\u9009");
                viewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_f5f6fa_f5f6fa);
            }

            // CHECK_IN cells show the name and status text only where isBegin is true, so an order
            // spanning several columns labels just its first cell; the mark 0 or 1 chooses the
            // unpicked or picked look.
            if (orderInfo.getStatus() == OrderInfo.Status.CHECK_IN && clickedList[row-1][column-1] == 0) { //判断可选状态
                viewHolder.nameTextView.setText(orderInfo.isBegin() ? orderInfo.getGuestName() : "");
                viewHolder.statusTextView.setText(orderInfo.isBegin() ? "\u53ef\u9009" : "");
                viewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_47b579);
            }else if(orderInfo.getStatus() == OrderInfo.Status.CHECK_IN && clickedList[row-1][column-1] == 1){
                viewHolder.nameTextView.setText(orderInfo.isBegin() ? orderInfo.getGuestName() : "");
                viewHolder.statusTextView.setText(orderInfo.isBegin() ? "\u5df2\u9009\u4e2d" : "");
                viewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_ffda2a_ffda2a);
            } else if (clickedList[row-1][column-1] == -1) { //未选中状态
                // A -1 mark clears both texts and draws a plain bordered box, whatever the status.
                viewHolder.nameTextView.setText("");
                viewHolder.statusTextView.setText("");
                viewHolder.statusTextView.setBackgroundResource(R.drawable.bg_white_gray_stroke);
                viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
            }

            // Every non-blank status gets a listener, not only CHECK_IN; each bind creates a new
            // one that captures this row, column, orderInfo and holder.
            if (orderInfo.getStatus() != OrderInfo.Status.BLANK) { //非空格子可点击
                viewHolder.itemView.setClickable(true);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // clickedNum becomes the number of picked cells in the whole grid before
                        // this click, counted from clickedList.
                        int clickedNum = 0;

                        if (orderInfo.isBegin()) {
                            if (!orderInfo.isChoice()) {
                                for (int i=0;i<ordersList.size();i++){
                                    for (int j=0;j<ordersList.get(i).size();j++){
                                        if (clickedList[i][j]==1){
                                            clickedNum++;
                                        }
                                    }
                                }
                                // isExists turns true when this room row already has a picked
                                // cell; a pick then just moves within the row and the total does
                                // not grow.
                                boolean isExists = false;
                                //判断当前点击的房间是否已有选中项
                                for (int i = 1;i<ordersList.get(row-1).size()+1;i++){
                                    if (clickedList[row-1][i-1]==1){
                                        isExists = true;
                                        break;
                                    }
                                }
                                // The limit checks run only for a row with no pick yet; any return
                                // below leaves the cell, its mark and its look unchanged.
                                if (!isExists){
                                    //判断所点击的课程是否已经超出上限额
                                    if (courseNumberUsed41Day == courseNumberLimit){ //已达到课程限定数量上限
                                        // All three counts start at 0, so used equals limit and
                                        // every first pick in a row stops here until
                                        // setCourseLimit supplies real counts.
                                        SuperToast.showShortMessage("\u4eca\u5929\u7684\u8bfe\u7a0b\u5df2\u7ecf\u7ea6\u6ee1,\u4e0d\u80fd\u518d\u7ea6\u8bfe\u7a0b");
                                        return;
                                    } else if (courseNumberUsed41Day > courseNumberLimit) {
                                        SuperToast.showShortMessage("\u4eca\u5929\u7684\u8bfe\u7a0b\u5df2\u7ecf\u7ea6\u6ee1\uff0c\u65e0\u6cd5\u518d\u9884\u7ea6");
                                        return;
                                    } else  if ((courseNumberUsed41Day + courseNumberEnable41Day) >= courseNumberLimit){ //判断套餐限定数量
                                        if (clickedNum >= (courseNumberLimit - courseNumberUsed41Day)) {
                                            SuperToast.showShortMessage("\u4eca\u65e5\u7684\u8bfe\u7a0b\u6700\u591a\u53ef\u7ea6" + (courseNumberLimit - courseNumberUsed41Day) + "\u8282");
                                            return;
                                        }
                                    }else if ((courseNumberUsed41Day + courseNumberEnable41Day) < courseNumberLimit){ //仍然允许超出套餐课时约课，
                                        // The day has more room than the package: a positive
                                        // package count caps picks at that count, e.g. limit 5,
                                        // used 2, enable 1 refuses a pick once clickedNum is 1.
                                        if (courseNumberEnable41Day >0) {
                                            if (clickedNum >= courseNumberEnable41Day) {
                                                SuperToast.showShortMessage("\u5957\u9910\u8bfe\u7a0b\u6700\u591a\u53ef\u7ea6" + courseNumberEnable41Day + "\u8282");
                                                return;
                                            }
                                        }else if (courseNumberEnable41Day ==0) {
                                            // With a package count of 0, picks run up to the day's
                                            // remaining room; an allowed pick still goes ahead and
                                            // only shows a message built from clickedNum + 1, the
                                            // count including this pick.
                                            if ((courseNumberUsed41Day + clickedNum) >= courseNumberLimit){
                                                SuperToast.showShortMessage("\u5957\u9910\u4e4b\u5916\u4eca\u5929\u8bfe\u7a0b\u6700\u591a\u53ea\u53ef\u7ea6" + (courseNumberLimit - courseNumberUsed41Day) + "\u8282");
                                                return;
                                            } else {
                                                SuperToast.showShortMessage("\u9700\u8981\u652f\u4ed8" + (clickedNum + 1) + "\u8282\u8bfe\u7a0b\u8d39\u7528");
                                            }
                                        }else if (courseNumberEnable41Day <0) {
                                            // A negative package count refuses every first pick in
                                            // a row.
                                            SuperToast.showShortMessage("\u8bf7\u5148\u652f\u4ed8\u4e4b\u524d\u7684\u8ba2\u5355\u8bfe\u7a0b\u8d39\u7528");
                                            return;
                                        }
                                    }
                                }
                                // Reached when the row already had a pick or every check passed;
                                // the 1 in clickedList is what later binds read to redraw the
                                // picked look.
                                orderInfo.setChoice(true);
                                clickedList[row-1][column-1] = 1; //将点击位置设置为1，以用于下次绘制的时候保留选中状态

                                viewHolder.statusTextView.setText(orderInfo.isBegin() ? "\u5df2\u9009\u4e2d" : "");
                                viewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_ffa241_ffa241);
                                // Unpicks every other non-blank cell of this room row, leaving
                                // this cell as the row's only pick; keys use adapter columns
                                // starting at 1, hence index - 1 for the data lists.
                                for (int index = 1; index < ordersList.get(row - 1).size() + 1; index++) { //循环遍历map，取出holder，变更状态，同时将其他的非当前点击点的choice置为false
                                    String key = row + "_" + index;
                                    OrderViewHolder orderViewHolder = (OrderViewHolder) ordersListViewMap.get(key);
                                    if (index != column) { //将当前点击点剔除，以免造成二次点击
                                            if(ordersList.get(row - 1).get(index-1).getStatus() != OrderInfo.Status.BLANK) {
                                            ordersList.get(row - 1).get(index - 1).setChoice(false);
                                            clickedList[row-1][index-1] = 0;
                                            // Only bound cells are repainted here; a cell without
                                            // a holder reads its cleared mark from clickedList
                                            // when it is first bound.
                                            if (orderViewHolder != null) {
                                                orderViewHolder.statusTextView.setText(ordersList.get(row - 1).get(index - 1).isBegin() ? "\u53ef\u9009" : "");
                                                orderViewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_47b579);
                                                orderViewHolder.view.setBackgroundResource(0);
                                                orderViewHolder.nameTextView.setText(ordersList.get(row - 1).get(index - 1).isBegin() ? ordersList.get(row - 1).get(index - 1).getGuestName() : "");
                                                orderViewHolder.itemView.setClickable(true);
                                            }
                                            }
                                    }
                                }
                            } else {
                                // Clicking a picked start cell unpicks it; the loop then resets
                                // every non-blank cell of the row, this one included, to the
                                // unpicked look.
                                orderInfo.setChoice(false);
                                clickedList[row-1][column-1] = 0; //将点击位置设置为0，以用于下次绘制的时候保留未选中状态
                                viewHolder.statusTextView.setText(orderInfo.isBegin() ? "\u53ef\u9009" : "");
                                viewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_47b579);
                                for (int index = 1; index < ordersList.get(row - 1).size() + 1; index++) { //循环遍历map，取出holder，变更状态为可选
                                    String key = row + "_" + index;
                                    OrderViewHolder orderViewHolder = (OrderViewHolder) ordersListViewMap.get(key);
                                    //当点击或排除的时候，自动去除包含其他空选状态为不可选，但是这种不可选的状态不能使用choice来判断，否则
                                    //会出现问题
                                    if (ordersList.get(row-1).get(index-1).getStatus() != OrderInfo.Status.BLANK) {
                                        clickedList[row - 1][index - 1] = 0;
                                        if (orderViewHolder != null) {
                                            orderViewHolder.statusTextView.setText(ordersList.get(row - 1).get(index - 1).isBegin() ? "\u53ef\u9009" : "");
                                            orderViewHolder.statusTextView.setBackgroundResource(R.drawable.bg_3_47b579);
                                            orderViewHolder.view.setBackgroundResource(0);
                                            orderViewHolder.nameTextView.setText(ordersList.get(row - 1).get(index - 1).isBegin() ? ordersList.get(row - 1).get(index - 1).getGuestName() : "");
                                            orderViewHolder.itemView.setClickable(true);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Not an order's start cell: begin walks left from data index column -
                            // 2, the cell just before this one, while the id matches, and stops at
                            // a different id or past index 0.
                            int begin = 2;
                            while (true) {
                                if ((column - begin) >= 0) {
                                    if (ordersList.get(row - 1).get(column - begin).getId() != orderInfo.getId()) {
                                        break;
                                    } else {
                                        begin++;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // column - begin + 1 is the leftmost cell sharing the id: at data
                            // index 4 (column 5), with indices 3 and 2 holding the same id and
                            // index 1 not, begin stops at 4 and index 2 is read.
                            OrderInfo orderInfo = ordersList.get(row - 1).get(column - begin + 1);
                            Toast.makeText(v.getContext(), "name:" + orderInfo.getGuestName(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
            } else {
                // Blank cells are made unclickable.
                viewHolder.itemView.setClickable(false);
            }
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            this.roomTypeTextView = itemView.findViewById(R.id.room_type);
            this.roomNameTextView = itemView.findViewById(R.id.room_name);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.dateTextView = itemView.findViewById(R.id.date);
            this.weekTextView = itemView.findViewById(R.id.week);
        }
    }

    /**
     * view and itemView are the same object; setOrderView uses view for the cell background and
     * itemView for clicks.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView statusTextView;
        public TextView nameTextView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.statusTextView = itemView.findViewById(R.id.status);
            this.nameTextView = itemView.findViewById(R.id.guest_name);
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.title);
        }
    }

    public void setRoomInfoList(List<RoomInfo> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<DateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    /**
     * Swaps in new order data and rebuilds clickedList with 0 everywhere, dropping every pick; the
     * room and date lists stay as they were, so their sizes must still fit the new grid, and the
     * rows must be non-empty and of equal length.
     */
    public void setOrdersList(List<List<OrderInfo>> ordersList) {
        this.ordersList = ordersList;
        clickedList = null;
        if (clickedList == null){
            clickedList = new int[ordersList.size()][ordersList.get(0).size()];
            for (int i=0;i<ordersList.size();i++){
                for (int j=0;j<ordersList.get(i).size();j++){
                    clickedList[i][j]=0;
                }
            }
        }
    }
    /**
     * Replaces all three lists at once and resets every pick, for when rooms or dates change along
     * with the orders.
     */
    public void setOrdersList(List<RoomInfo> roomInfoList, List<DateInfo> dateInfoList , List<List<OrderInfo>> ordersList) {
        this.roomInfoList = roomInfoList;
        this.ordersList = ordersList;
        this.dateInfoList = dateInfoList;
        clickedList = null;
        if (clickedList == null){
            clickedList = new int[ordersList.size()][ordersList.get(0).size()];
            for (int i=0;i<ordersList.size();i++){
                for (int j=0;j<ordersList.get(i).size();j++){
                    clickedList[i][j]=0;
                }
            }
        }
    }

    /**
     * Returns the list held by the adapter, so callers see the choice flags that clicks set on
     * each OrderInfo.
     */
    public List<List<OrderInfo>> getOrdersList() {
        return ordersList;
    }

    /**
     * Call this before cells are picked: the click handler compares used with limit and with the
     * package count enable, and nothing here checks the values.
     */
    public void setCourseLimit(int courseNumberLimit, int courseNumberEnable41Day, int courseNumberUsed41Day) {
        this.courseNumberLimit = courseNumberLimit;
        this.courseNumberEnable41Day = courseNumberEnable41Day;
        this.courseNumberUsed41Day = courseNumberUsed41Day;
    }

    /**
     * Row 0 and column 0 are headers: (0,0) is the corner title, (r,0) a room, (0,c) a date, and
     * any other cell an order cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        }
        if (column == 0) {
            return ROOM_TYPE;
        }
        if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

}
