/*
 * Scans for Bluetooth devices and lists them in two RecyclerViews split by bond state. It connects
 * over GATT to a device tapped in the unbonded list, then reads or writes that device's
 * characteristics. A broadcast receiver fills the lists during discovery. Once connected, the GATT
 * callback starts service discovery, which runs initServiceAndChara to collect writable
 * characteristics into bluetoothUUIDBeans and turn on notifications. The send button writes to
 * those characteristics one after another, each next write started from onCharacteristicWrite
 * through the shared index. mBluetoothGatt is shared by all these paths and is closed before a new
 * connection and in onDestroy.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.BluetoothUUIDBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.ui.main.adapter.BluetoothOpenCarAdapter;
import com.talmetor.jky.utils.HexUtil;
import com.talmetor.jky.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothOpenCarActivity extends BaseActivity {

    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_rend)
    TextView tvRend;
    @Bind(R.id.rv_bluetooth_bonded)
    RecyclerView rvBluetoothBonded;
    @Bind(R.id.rv_bluetooth)
    RecyclerView rvBluetooth;


    /**
     * Set inside the permission callback; the search and item click handlers both call methods on
     * it, so they only work after that callback has run.
     */
    private BluetoothAdapter mBluetoothAdapter;
    //未配对的设备Adapter
    private BluetoothOpenCarAdapter unBondedAdapter;
    //已配对的设备Adapter
    private BluetoothOpenCarAdapter bondedAdapter;
    //未配对的设备
    private BluetoothDevice peiDuiBluetoothDevice;
    /**
     * Current GATT connection, replaced on each tap in the unbonded list and used by the callback,
     * readData, writeData and initServiceAndChara.
     */
    private BluetoothGatt mBluetoothGatt;

    private ArrayList<BluetoothDevice> bondedBluetoothDevices = new ArrayList<>();//已经配对的设备
    private ArrayList<BluetoothDevice> unBondedBluetoothDevices = new ArrayList<>();//没有配对的设备
    private static final String TAG = "open";

    /**
     * These pairs are set by initServiceAndChara to the last characteristic found with each
     * property, so later matches overwrite earlier ones; only the write pair also feeds
     * bluetoothUUIDBeans.
     */
    private UUID write_uuid_service;
    private UUID write_uuid_chara;
    private UUID notify_uuid_service;
    private UUID notify_uuid_chara;
    private UUID indicate_uuid_service;
    private UUID indicate_uuid_chara;
    private UUID read_uuid_service;
    private UUID read_uuid_chara;

    //广播接收注册
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    // Unnamed devices are dropped in both branches; bonded devices go to the
                    // bonded list and all others to the unbonded list, each row appearing as soon
                    // as it is found.
                    case BluetoothDevice.ACTION_FOUND:
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                            if (device.getName() != null) {
                                bondedAdapter.addData(device);
                                Log.e("已配对设备: ", device.getName() + "==" + device.getAddress());
                            }
                        } else if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                            if (device.getName() != null) {
                                unBondedAdapter.addData(device);
                                Log.e("设备: ", device.getName() + "==" + device.getAddress());
                            }
                        }
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        SuperToast.showShortMessage("搜索完成...");
                        mBluetoothAdapter.cancelDiscovery();
                        break;
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Adapter state changes are only logged; if the extra is absent the
                        // default STATE_OFF is used, and STATE_TURNING_OFF has no case.
                        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                            case BluetoothAdapter.STATE_OFF:
                                Log.e("onReceive: ", "蓝牙已关闭");
                                break;
                            case BluetoothAdapter.STATE_ON:
                                Log.e("onReceive: ", "蓝牙已打开");
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                Log.e("onReceive: ", "蓝牙正在打开");
                                break;
                        }
                        break;
                }
            }
        }
    };
    private boolean isCanSend;
    private boolean isConnecting;
    private boolean isSuccess;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup below runs inside the callback passed to PermissionUtils.getPremission, so the
        // receivers, adapters and click listeners exist only once that callback runs; coarse
        // location is the permission the platform requires before it returns discovery results.
        PermissionUtils.getPremission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                //对设备、适配器状态、配对状态广播接收注册
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                // The same receiver object is registered once per action, so it receives all four
                // broadcasts, and the single unregisterReceiver call in onDestroy removes every
                // registration.
                registerReceiver(mReceiver, filter);

                filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                registerReceiver(mReceiver, filter);

                filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                registerReceiver(mReceiver, filter);

                filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                registerReceiver(mReceiver, filter);

                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    SuperToast.showShortMessage("不支持BLE");
                    finish();
                }

                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//得到蓝牙适配器

                // initRecycleView must run before the listeners below because the search handler
                // uses the adapters it creates.
                initRecycleView();

                //搜索蓝牙设备
                tvSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When Bluetooth is off, the first tap only turns it on; a second tap is
                        // needed to start discovery.
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();//打开蓝牙
                        } else {
                            SuperToast.showShortMessage("开始搜索");
                            // Both lists are emptied and handed back to the adapters, so each
                            // search starts from empty rows and the unbonded list stays the one
                            // whose positions the item click handler indexes.
                            bondedBluetoothDevices.clear();
                            unBondedBluetoothDevices.clear();
                            mBluetoothAdapter.startDiscovery();
                            unBondedAdapter.setNewData(unBondedBluetoothDevices);
                            bondedAdapter.setNewData(bondedBluetoothDevices);
                        }
                    }
                });
                //写数据
                tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        writeData();
                    }
                });
                //读数据
                tvRend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readData();
                    }
                });
            }
        });
    }

    private void initRecycleView() {
        //已经配对的设备列表
        bondedAdapter = new BluetoothOpenCarAdapter(bondedBluetoothDevices);
        rvBluetoothBonded.setLayoutManager(new LinearLayoutManager(this));
        rvBluetoothBonded.setAdapter(bondedAdapter);
        bondedAdapter.setNewData(null);
        //未配对的设备列表
        unBondedAdapter = new BluetoothOpenCarAdapter(unBondedBluetoothDevices);
        // Only the unbonded list gets an item click listener, so connections start only from that
        // list.
        unBondedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取远程设备
                mBluetoothAdapter.cancelDiscovery();
                // Position indexes unBondedBluetoothDevices, which is the list handed to
                // unBondedAdapter by the search button, so the tapped row and the looked-up
                // address match.
                peiDuiBluetoothDevice = mBluetoothAdapter.getRemoteDevice(unBondedBluetoothDevices.get(position).getAddress());
                //连接远程设备
                BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        super.onConnectionStateChange(gatt, status, newState);
                        Log.e(TAG, "onConnectionStateChange()");
                        // A successful status with STATE_CONNECTED starts service discovery; a
                        // successful status with any other state does nothing, and any other
                        // status closes the connection and clears isConnecting.
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            if (newState == BluetoothGatt.STATE_CONNECTED) {
                                Log.e(TAG, "连接成功");
                                gatt.discoverServices();
                            }
                        } else {
                            SuperToast.showShortMessage("连接断开");
                            Log.e(TAG, "失败==" + status);
                            mBluetoothGatt.close();
                            isConnecting = false;
                        }
                    }

                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                        super.onServicesDiscovered(gatt, status);
                        isConnecting = false;
                        Log.e(TAG, "onServicesDiscovered()---建立连接");
                        // bluetoothUUIDBeans is rebuilt here from the discovered services; until
                        // this has run, the send button finds no list and writes nothing.
                        initServiceAndChara();
                        // GATT callbacks arrive on a Bluetooth binder thread, so the toast is
                        // posted with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SuperToast.showShortMessage("已连接");
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                        super.onCharacteristicRead(gatt, characteristic, status);
                        Log.e(TAG, "onCharacteristicRead()" + new String(characteristic.getValue()));
                    }

                    @Override
                    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                        super.onCharacteristicWrite(gatt, characteristic, status);
                        Log.e(TAG, "onCharacteristicWrite()" + " status=" + status + ",value=" + HexUtil.encodeHexStr(characteristic.getValue()));
                        // Each finished write advances index and starts the next one. For example,
                        // with three beans: writeData() writes bean 0, this callback sets index to
                        // 1 and writes bean 1, then sets it to 2 and writes bean 2, then sets it
                        // to 3 and stops.
                        index++;
                        if (bluetoothUUIDBeans != null && index < bluetoothUUIDBeans.size()) {
                            BluetoothUUIDBean nextBean = bluetoothUUIDBeans.get(index);
                            writeData(nextBean.getUuidService(), nextBean.getUuidChara());
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                        super.onCharacteristicChanged(gatt, characteristic);
                        Log.e(TAG, "onCharacteristicChanged()" + characteristic.getValue());
                        // The value is held in a final local so the runnable posted to the UI
                        // thread can log it.
                        final byte[] data = characteristic.getValue();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "run: " + new String(data));
                            }
                        });
                    }

                };

                // Any earlier connection is closed before a new one is opened, so only one GATT
                // client is kept in mBluetoothGatt.
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                }
                // From API 23, TRANSPORT_LE requests a Bluetooth LE connection on dual-mode
                // devices; with autoConnect set to true, the system connects whenever the device
                // becomes reachable instead of trying only once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBluetoothGatt = peiDuiBluetoothDevice.connectGatt(BluetoothOpenCarActivity.this, true,
                            gattCallback, BluetoothDevice.TRANSPORT_LE);
                } else {
                    mBluetoothGatt = peiDuiBluetoothDevice.connectGatt(BluetoothOpenCarActivity.this, true, gattCallback);
                }
            }
        });
        rvBluetooth.setLayoutManager(new LinearLayoutManager(this));
        rvBluetooth.setAdapter(unBondedAdapter);
    }

    /**
     * Reads the characteristic named by the fixed uuid_service and uuid_chara fields and returns
     * without notice at each missing step; the value appears only in the log written by
     * onCharacteristicRead.
     */
    private void readData() {
        if (mBluetoothGatt == null) {
            return;
        }
        BluetoothGattService readService = mBluetoothGatt.getService(uuid_service);
        if (readService == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = readService.getCharacteristic(uuid_chara);
        if (characteristic == null) {
            return;
        }
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Starts the chained write over every discovered writable characteristic; before any service
     * discovery, bluetoothUUIDBeans is null, and with no writable characteristics it is empty, so
     * nothing is sent.
     */
    private void writeData() {
        if (bluetoothUUIDBeans != null && bluetoothUUIDBeans.size() > 0) {
            // The next characteristic is written from onCharacteristicWrite, one at a time.
            index = 0;
            BluetoothUUIDBean bluetoothUUIDBean = bluetoothUUIDBeans.get(index);
            writeData(bluetoothUUIDBean.getUuidService(), bluetoothUUIDBean.getUuidChara());
        }

    }

    /**
     * Encodes the fixed hex message and writes it to one characteristic, splitting it into packets
     * when it is longer than 20 bytes, the default payload per write.
     */
    private void writeData(UUID uuidService, UUID uuidChara) {
        BluetoothGattService service = mBluetoothGatt.getService(uuidService);
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuidChara);
        String message = "1122";
        byte[] bytes = HexUtil.hexStringToBytes(message);
        if (bytes.length > 20) {
            Log.e(TAG, "writeData: length=" + bytes.length);
            //统一分割数组
            int packetCount;//总包数
            // The packet count rounds up: 45 bytes gives 45 / 20 = 2 plus 1 for the remainder of
            // 5, so 3 packets; exactly 40 bytes gives 2.
            if (bytes.length % 20 != 0) {
                packetCount = (bytes.length / 20) + 1;
            } else {
                packetCount = (bytes.length / 20);
            }
            for (int i = 0; i < packetCount; i++) {
                byte[] packetValue;
                // The last packet takes what remains, bytes.length - 20 * i; for 45 bytes at i = 2
                // that is 5 bytes copied from offset 40.
                if (i == packetCount - 1) {
                    packetValue = new byte[bytes.length - 20 * i];
                    System.arraycopy(bytes, i * 20, packetValue, 0, bytes.length - 20 * i);//将大数组的数据按顺序复制到小数组中
                } else {
                    packetValue = new byte[20];
                    System.arraycopy(bytes, i * 20, packetValue, 0, 20);
                }
                characteristic.setValue(packetValue);
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);//此类型设置后蓝牙返回写入状态
                mBluetoothGatt.writeCharacteristic(characteristic);
            }
        } else {
            characteristic.setValue(bytes);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);//此类型设置后蓝牙返回写入状态
            mBluetoothGatt.writeCharacteristic(characteristic);
        }

    }

    /**
     * Writable characteristics found by initServiceAndChara, in discovery order; null until the
     * first service discovery and replaced by a new list on each discovery.
     */
    private ArrayList<BluetoothUUIDBean> bluetoothUUIDBeans;

    private void initServiceAndChara() {
        // A new list on each discovery keeps entries from an earlier connection out of the write
        // chain.
        bluetoothUUIDBeans = new ArrayList<>();
        List<BluetoothGattService> bluetoothGattServices = mBluetoothGatt.getServices();
        for (BluetoothGattService service : bluetoothGattServices) {
            List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                int charaProp = characteristic.getProperties();
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    read_uuid_chara = characteristic.getUuid();
                    read_uuid_service = service.getUuid();
                    Log.e(TAG, "read_chara=" + read_uuid_chara + "----read_service=" + read_uuid_service);
                }
                // A characteristic with both WRITE and WRITE_NO_RESPONSE is added twice, once for
                // each property.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    write_uuid_chara = characteristic.getUuid();
                    write_uuid_service = service.getUuid();
                    Log.e(TAG, "write_chara=" + write_uuid_chara + "----write_service=" + write_uuid_service);
                    bluetoothUUIDBeans.add(new BluetoothUUIDBean(write_uuid_service, write_uuid_chara));
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    write_uuid_chara = characteristic.getUuid();
                    write_uuid_service = service.getUuid();
                    Log.e(TAG, "write_charaNO_RESPONSE=" + write_uuid_chara + "----write_serviceNO_RESPONSE=" + write_uuid_service);
                    bluetoothUUIDBeans.add(new BluetoothUUIDBean(write_uuid_service, write_uuid_chara));
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    notify_uuid_chara = characteristic.getUuid();
                    notify_uuid_service = service.getUuid();
                    Log.e(TAG, "notify_chara=" + notify_uuid_chara + "----notify_service=" + notify_uuid_service);
                    // Notifications are turned on locally, and on the device when the descriptor
                    // looked up by the fixed UUID exists, by writing ENABLE_NOTIFICATION_VALUE to
                    // it; values then arrive in onCharacteristicChanged.
                    mBluetoothGatt.setCharacteristicNotification(mBluetoothGatt.getService(notify_uuid_service).getCharacteristic(notify_uuid_chara), true);
                    BluetoothGattDescriptor cccd = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    if (cccd != null) {
                        cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mBluetoothGatt.writeDescriptor(cccd);
                    }
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    indicate_uuid_chara = characteristic.getUuid();
                    indicate_uuid_service = service.getUuid();
                    Log.e(TAG, "indicate_chara=" + indicate_uuid_chara + "----indicate_service=" + indicate_uuid_service);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        if (mBluetoothGatt != null) {
            // Disconnect followed by close ends the link and releases the GATT client held in
            // mBluetoothGatt.
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
    }

    /**
     * This fixed characteristic and service pair is used only by readData.
     */
    private UUID uuid_chara = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");//写特征
    private UUID uuid_service = UUID.fromString("0000ffe0-0000-1000-8000-00805F9B34FB");//蓝牙服务
    /**
     * Position in bluetoothUUIDBeans of the write in progress; writeData() resets it to 0 and
     * onCharacteristicWrite advances it.
     */
    private int index = 0;//发送写指令的顺序


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_open_car;
    }
}
