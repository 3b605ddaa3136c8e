/*
 * Lets the user grant Bluetooth permissions, pick a Bluetooth device and connect to it as a
 * printer, then publishes the printer through the Rongta object. onCreate registers the permission
 * launcher and checks permissions. Once they are granted, performBluetoothOperations asks to
 * enable Bluetooth, builds the RTPrinter and wires the buttons. Choosing a device stores a
 * BluetoothEdrConfigBean in configObj and tags the device label with 1, which doConnect requires.
 * Connection results arrive later in printerObserverCallback, which updates curPrinterInterface,
 * the connected list and the connect and disconnect buttons.
 */
package com.velsator.rongta

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rt.printerlibrary.bean.BluetoothEdrConfigBean
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.factory.connect.BluetoothFactory
import com.rt.printerlibrary.factory.connect.PIFactory
import com.rt.printerlibrary.factory.printer.PrinterFactory
import com.rt.printerlibrary.factory.printer.UniversalPrinterFactory
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.printerlibrary.printer.RTPrinter
import com.rt.printerlibrary.utils.PrinterStatusPareseUtils
import com.velsator.rongta.databinding.ActivityRongtaPrinterConnectBinding
import com.velsator.rongta.dialog.BluetoothDeviceChooseDialog
import com.velsator.rongta.utils.TimeRecordUtils
import com.wada811.viewbindingktx.viewBinding

class RongtaPrinterConnectActivity : AppCompatActivity(R.layout.activity_rongta_printer_connect),
    OnItemSelectedListener, PrinterObserver{


    /**
     * Bound to the layout given to the AppCompatActivity constructor, so views are used only after
     * super.onCreate.
     */
    private val binding by viewBinding(ActivityRongtaPrinterConnectBinding::bind)
    private val SCAN_START = 1001
    private val SCAN_FINISH = 1002
    private val SCAN_ERROR = 1003

    private var printerFactory: PrinterFactory? = null
    /**
     * Null until initRongta runs; connectBluetooth and the connected-list dialog dereference it
     * with !!, so they rely on initRongta having run first.
     */
    private var rtPrinter: RTPrinter<Any>? = null
    /**
     * Set only by the device chooser, and always to a BluetoothEdrConfigBean, which doConnect
     * casts back.
     */
    private var configObj: Any? = null

    private var iprintTimes = 0
    private lateinit var requestBluetoothPermissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * The interface currently selected. It is null until a connection succeeds or an entry is
     * picked from the connected list, and it is reset to null on disconnect.
     */
    private var curPrinterInterface: PrinterInterface<*>? = null

    private var checkedConType = 4
    /**
     * Interfaces the observer reported as connected: added on state 1 and removed on state 0.
     * isInConnectList and showConnectedListDialog read it.
     */
    private val printerInterfaceArrayList = ArrayList<PrinterInterface<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the permission request launcher
        requestBluetoothPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.isNotEmpty()) {
                // Any single denied permission stops the flow with a toast. An empty result map
                // skips the loop and falls through to performBluetoothOperations.
                for (entry in permissions) {
                    if (!entry.value) {
                        Toast.makeText(this, "Bluetooth permissions are required.", Toast.LENGTH_SHORT)
                            .show()
                        return@registerForActivityResult
                    }
                }
            }
            performBluetoothOperations()
        }
        // Runs after the launcher is assigned because this check may launch it; when every
        // permission is already held it continues straight to performBluetoothOperations.
        checkBluetoothPermissions()

    }

    /**
     * Picks the permission set by API level: Android 12 (S) and later use BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN, older versions use BLUETOOTH and BLUETOOTH_ADMIN, and both include fine
     * location. If any one is missing the whole set is requested, and the launcher callback
     * continues the flow.
     */
    private fun checkBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (permissions.any {
                    ContextCompat.checkSelfPermission(
                        this,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }) {
                requestBluetoothPermissionsLauncher.launch(permissions)
                return
            } else {
                performBluetoothOperations()
            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (permissions.any {
                    ContextCompat.checkSelfPermission(
                        this,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }) {
                requestBluetoothPermissionsLauncher.launch(permissions)
                return
            } else {
                performBluetoothOperations()
            }
        }
    }

    /**
     * Checks BLUETOOTH_CONNECT again on S and later, because the permission callback reaches here
     * even when the result map is empty. It then asks the system to turn Bluetooth on and, without
     * waiting for the answer, creates the printer and wires the buttons.
     */
    private fun performBluetoothOperations() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(this, "BLUETOOTH_CONNECT permission not granted", Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        startActivityForResult(
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            REQUEST_ENABLE_BT
        )
        // initRongta runs before initListener so rtPrinter exists before any button can reach
        // doConnect.
        initRongta()
        initListener()
    }

    private fun initListener() {
        binding.tvDeviceSelected.setOnClickListener {
            showBluetoothDeviceChooseDialog()
        }

        binding.btnConnect.setOnClickListener {
            doConnect()
        }

        binding.btnConnectedList.setOnClickListener{
            showConnectedListDialog()
        }

    }

    /**
     * Creates the printer through the universal factory and stores the same instance in
     * Rongta.rtPrinter. curPrinterInterface is normally still null here, so the printer has no
     * interface until connectBluetooth sets one. Registering this activity with
     * PrinterObserverManager routes connect and disconnect events to printerObserverCallback.
     */
    private fun initRongta() {
        Rongta.currentCmdType = 1
        printerFactory = UniversalPrinterFactory()
        rtPrinter = printerFactory!!.create() as RTPrinter<Any>
        rtPrinter!!.setPrinterInterface(curPrinterInterface)
        Rongta.rtPrinter = rtPrinter
        checkedConType = 1
        binding.tvDeviceSelected.setText(R.string.please_connect)
        PrinterObserverManager.getInstance().add(this)
    }


    /**
     * Request code that links the enable-Bluetooth intent to onActivityResult.
     */
    private val REQUEST_ENABLE_BT = 101

    /**
     * Only a RESULT_OK answer opens the device chooser automatically. Otherwise the user can still
     * open it by tapping the device label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                showBluetoothDeviceChooseDialog()
            }
        }
    }

    /**
     * Picking a device only records its config and updates the label; it does not connect. The
     * buttons then reflect whether that device already has a connected interface.
     */
    private fun showBluetoothDeviceChooseDialog() {
        val dialog = BluetoothDeviceChooseDialog()
        dialog.setOnDeviceItemClickListener(object : BluetoothDeviceChooseDialog.OnDeviceItemClickListener {
            override fun onDeviceItemClick(device: BluetoothDevice) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(
                            this@RongtaPrinterConnectActivity,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(
                            this@RongtaPrinterConnectActivity,
                            "BLUETOOTH_CONNECT permission not granted!!",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // A device with no name shows only its address; otherwise the label shows the name
                // followed by the address in square brackets.
                if (TextUtils.isEmpty(device.name)){
                    binding.tvDeviceSelected.setText(device.address)
                }else{
                    binding.tvDeviceSelected.setText(device.name + " [" + device.address+"]")
                }

                configObj = BluetoothEdrConfigBean(device)
                // Tag 1 marks that a device is chosen; doConnect refuses to connect while the tag
                // is -1.
                binding.tvDeviceSelected.setTag(1)
                isConfigPrintEnable(configObj)
            }
        })
        dialog.show(fragmentManager, null)
    }

    /**
     * Disables Connect and enables Disconnect when the chosen device is already connected, and
     * does the reverse otherwise.
     */
    private fun isConfigPrintEnable(configObj:Any?) {
        if (isInConnectList(configObj)){
            setPrintEnable(true)
        }else{
            setPrintEnable(false)
        }
    }

    /**
     * Compares the string forms of the config objects, not their identity, and counts only entries
     * whose state is Connected; an empty list always gives false.
     */
    private fun isInConnectList(configObj: Any?): Boolean {
        for (i in 0 until printerInterfaceArrayList.size) {
            if ("$configObj" == printerInterfaceArrayList[i].configObject.toString()&&printerInterfaceArrayList[i].connectState === ConnectStateEnum.Connected){
                return true
            }
        }
        return false
    }

    /**
     * Connect and Disconnect are always set to opposite enabled states.
     */
    private fun setPrintEnable(isEnable:Boolean){
        binding.btnConnect.setEnabled(!isEnable)
        binding.btnDisConnect.setEnabled(isEnable)
    }



    /**
     * All work is posted with runOnUiThread, so views and the list are touched only on the main
     * thread. State 0 clears the selection (tag -1) and drops the interface; state 1 selects it,
     * lists it, makes it the printer's interface and attaches the status listener. Any other state
     * only hides the progress bar.
     */
    override fun printerObserverCallback(printerInterface: PrinterInterface<*>, state: Int) {
        runOnUiThread{
            // Hides the progress bar that doConnect shows, whatever the state.
            binding.pbConnect.setVisibility(View.GONE)
            // 0: disconnected, 1: connected
            if(state == 0){
                if (printerInterface.configObject!=null){
                    showToast(printerInterface.configObject.toString()+getString(R.string._main_disconnect))
                }else{
                    showToast(getString(R.string._main_disconnect))
                }
                // Records the current time under a fixed label through TimeRecordUtils.
                TimeRecordUtils.record("RT连接断开：", System.currentTimeMillis())
                binding.tvDeviceSelected.setText(R.string.please_connect)
                binding.tvDeviceSelected.setTag(-1)

                // Clearing the current interface and removing the list entry stop isInConnectList
                // and the connected-list dialog from offering the dropped printer.
                curPrinterInterface = null
                printerInterfaceArrayList.remove(printerInterface)
                setPrintEnable(false)
            }else if(state == 1){
                TimeRecordUtils.record("RT连接end：", System.currentTimeMillis())
                showToast(getString(R.string._main_connected))
                binding.tvDeviceSelected.setText(printerInterface.configObject.toString())
                binding.tvDeviceSelected.setTag(1)

                curPrinterInterface = printerInterface
                // The interface is added without a duplicate check, so a repeated connected event
                // for the same interface leaves two entries.
                printerInterfaceArrayList.add(printerInterface)
                // rtPrinter and Rongta.rtPrinter are the same instance, so the shared printer now
                // uses this interface.
                rtPrinter?.setPrinterInterface(printerInterface)
                setPrintEnable(true)
                // The status listener is set again after every successful connection.
                setPrinterStatusListener()
            }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this@RongtaPrinterConnectActivity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing if the printer was never created. Otherwise PrinterStatusPareseUtils turns each
     * status report into text, which is logged and shown as a toast only when it is non-empty.
     */
    private fun setPrinterStatusListener() {
        if (rtPrinter ==null){
            return
        }
        rtPrinter!!.setPrintListener { bean ->
            val statusStr = PrinterStatusPareseUtils.getPrinterStatusStr(bean)
            Log.i("rongta", "onPrinterStatus: $statusStr")
            if (statusStr.length>0){
                showToast("print status："+statusStr)
            }
        }
    }

    /**
     * Requires a chosen device (tag not -1), then shows the progress bar and starts a connection.
     * The result arrives later in printerObserverCallback, which hides the bar again.
     */
    private fun doConnect(){
        if (binding.tvDeviceSelected.getTag().toString().toInt() ==-1){
            showAlertDialog(getString(R.string.main_pls_choose_device))
            return
        }
        Log.e("ERROR_GET", "doConnect : 1",)
        binding.pbConnect.setVisibility(View.VISIBLE)
        TimeRecordUtils.record("RT连接start：", System.currentTimeMillis())
        Log.e("ERROR_GET", "doConnect : 2",)
        // The chooser stores only BluetoothEdrConfigBean instances in configObj, which this cast
        // relies on.
        var bluetoothEdrConfigBean = configObj as BluetoothEdrConfigBean
        // Resets the counter for each connection attempt.
        iprintTimes = 0
        Log.e("ERROR_GET", "doConnect : 3",)
        connectBluetooth(bluetoothEdrConfigBean)
    }

    /**
     * Posts to the UI thread so any thread can call it; the single button only closes the dialog.
     */
    private fun showAlertDialog(msg:String) {
        runOnUiThread{
            val dialog = AlertDialog.Builder(this@RongtaPrinterConnectActivity)
            dialog.setTitle(R.string.dialog_tip)
            dialog.setMessage(msg)
            dialog.setNegativeButton(R.string.dialog_back, null)
            dialog.show()
        }
    }

    /**
     * Each attempt creates a fresh Bluetooth interface, gives it the chosen config and attaches it
     * to the printer before connect is called. An exception thrown by connect is logged and shown
     * as a toast; otherwise the outcome arrives in printerObserverCallback.
     */
    private fun connectBluetooth(bluetoothEdrConfigBean: BluetoothEdrConfigBean) {
        Log.e("ERROR_GET", "connectBluetooth: up : 1",)
        val factory: PIFactory = BluetoothFactory()
        Log.e("ERROR_GET", "connectBluetooth: up : 2",)
        val printerInterface = factory.create()
        Log.e("ERROR_GET", "connectBluetooth: up : 3",)
        printerInterface.configObject = bluetoothEdrConfigBean
        Log.e("ERROR_GET", "connectBluetooth: up : 4",)
        rtPrinter!!.setPrinterInterface(printerInterface)
        try {
            Log.e("ERROR_GET", "connectBluetooth: 1",)
            rtPrinter!!.connect(bluetoothEdrConfigBean)
            Log.e("ERROR_GET", "connectBluetooth: 2",)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("ERROR_GET", "connectBluetooth: error: "+e.message.toString() ,)
            Toast.makeText(this@RongtaPrinterConnectActivity, e.localizedMessage?.toString(), Toast.LENGTH_SHORT).show()
            binding.pbConnect.setVisibility(View.GONE)
        }
    }



    override fun printerReadMsgCallback(printerInterface: PrinterInterface<*>?, bytes: ByteArray?) {

    }

    override fun onDestroy() {
        PrinterObserverManager.getInstance().remove(this)
        super.onDestroy()
    }



    /**
     * Lists each connected interface by its config string. Picking one makes it the printer's
     * interface and the selected device, and the buttons follow its current connect state. When
     * the list is empty, the dialog shows a hint instead of items.
     */
    private fun showConnectedListDialog() {
        val dialog = AlertDialog.Builder(this@RongtaPrinterConnectActivity)
        dialog.setTitle(R.string.dialog_title_connected_devlist)
        // Sized from the list when the dialog is built, so a connection made while the dialog is
        // open is not shown.
        val items = arrayOfNulls<String>(printerInterfaceArrayList.size)
        val interfaces = ArrayList(printerInterfaceArrayList)

        for (i in 0 until printerInterfaceArrayList.size) {
            items[i] = printerInterfaceArrayList[i].configObject.toString()
        }
        if (items.size>0){
            dialog.setItems(
                items
            ) { dialog, which ->
                val item = interfaces[which]

                binding.tvDeviceSelected.setText(item.configObject.toString())
                // Switches the shared printer to the picked interface without reconnecting.
                rtPrinter!!.setPrinterInterface(item)
                binding.tvDeviceSelected.setTag(1)

                curPrinterInterface = item
                if(item.connectState === ConnectStateEnum.Connected){
                    setPrintEnable(true)
                }else{
                    setPrintEnable(false)
                }
            }
        }else{
            dialog.setMessage(R.string.pls_connect_printer_first)
        }
        dialog.setNegativeButton(R.string.dialog_cancel, null)
        dialog.show()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        TODO("Not yet implemented")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

}
