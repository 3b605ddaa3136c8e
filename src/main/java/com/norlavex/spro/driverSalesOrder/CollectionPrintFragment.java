/*
 * Shows one site's collection with its invoices and totals, and prints a receipt for it on a
 * printer reached through the bound GpService. onCreateView loads organization units and the
 * collection from content providers, fills the list and totals, then binds the print service. The
 * print button builds a command stream with EscCommand, Base64-encodes it and sends it through
 * mGpService. Printing reads state set earlier: organizationUnitList for the business unit name,
 * site, user, and mGpService, which is only set once the asynchronous bind has connected.
 */
package com.norlavex.spro.driverSalesOrder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norlavex.aidl.GpService;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Collection;
import com.norlavex.spro.businessObject.Invoice;
import com.norlavex.spro.businessObject.OrganizationUnitList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.command.EscCommand;
import com.norlavex.spro.common.command.GpCom;
import com.norlavex.spro.common.utility.ArrayUtils;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.CollectionModel;
import com.norlavex.spro.model.OrganizationUnitModel;
import com.velsator.core.model.SalesMan;

import java.util.Vector;

public class CollectionPrintFragment extends Fragment {

    TextView txtCreditAmount, txtPositiveAmount, txtNegativeAmount, txtTotalNetAmount;
    Button btnPrintCollection;

    CollectionModel collectionModel;
    OrganizationUnitModel organizationUnitModel;

    Collection collection = new Collection();
    OrganizationUnitList organizationUnitList = new OrganizationUnitList();

    InvoiceAdapter invoiceAdapter;
    Site site;
    SalesMan salesRepresentative;
    User user;

    /**
     * Packs the site as a Parcelable under "site" and the sales representative as its JSON text
     * under "data".
     */
    public static CollectionPrintFragment newInstance(Site site, SalesMan salesRepresentative){

        CollectionPrintFragment fragment = new CollectionPrintFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("site", site);
        bundle.putString("data", salesRepresentative.toJson());
        fragment.setArguments(bundle);

        return fragment;
    }

    public CollectionPrintFragment() {
        // Required empty public constructor
    }

    /**
     * Set from the binder in onServiceConnected and cleared in onServiceDisconnected or when the
     * view is destroyed.
     */
    private GpService mGpService = null;
    private PrinterServiceConnection conn = null;
    /**
     * Printer index passed to every sendEscCommand call; it is always 0 here.
     */
    private int mPrinterIndex=0;
    private void connection(){
        conn = new PrinterServiceConnection();
        // setPackage pins the implicit action to this app's own package, and BIND_AUTO_CREATE
        // starts the service if it is not running. The connection result arrives later on conn.
        Intent intent=new Intent("aidl.GpPrintService");
        intent.setPackage(getActivity().getPackageName());
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        if (conn != null) {
            getActivity().unbindService(conn);
            conn = null;
        }
        mGpService = null;
        super.onDestroyView();
    }

    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            Log.i("ServiceConnection", "onServiceConnected() called");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            site = getArguments().getParcelable("site");
            salesRepresentative = SalesMan.fromJson(getArguments().getString("data"));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewInflated = inflater.inflate(R.layout.fragment_collection_print, container, false);

        user = new User(getActivity().getApplicationContext());

        organizationUnitModel = new OrganizationUnitModel(getActivity().getContentResolver());
        // Organization units must be loaded before printing, because the receipt looks up the
        // business unit name by the collection's OU id.
        organizationUnitList.setOrganizationUnitArray(organizationUnitModel.organizationUnitList().getOrganizationUnitArray());

        collectionModel = new CollectionModel(getActivity().getContentResolver());
        // This collection drives the invoice list, the totals and the printed receipt; the button
        // listener prints the collection field as it stands at click time.
        collection = collectionModel.siteCollection(site, salesRepresentative);
        invoiceAdapter = new InvoiceAdapter(getActivity().getApplicationContext(),collection.getInvoiceList().getInvoiceArray());
        ListView lvInvoice = (ListView) viewInflated.findViewById(R.id.lvInvoice);
        txtPositiveAmount = (TextView) viewInflated.findViewById(R.id.txtPositiveAmount);
        txtNegativeAmount = (TextView) viewInflated.findViewById(R.id.txtNegativeAmount);
        txtTotalNetAmount = (TextView) viewInflated.findViewById(R.id.txtTotalNetAmount);
        txtCreditAmount = (TextView) viewInflated.findViewById(R.id.txtCreditAmount);
        btnPrintCollection = (Button) viewInflated.findViewById(R.id.btnPrintCollection);

        lvInvoice.setAdapter(invoiceAdapter);
        btnPrintCollection.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {

                Toast.makeText(getActivity().getApplicationContext(), "Printing", Toast.LENGTH_SHORT).show();

                printReceiptOneByOne(collection);

            }
        });

        // Runs after the text views are looked up, since refreshTotal writes into them.
        refreshTotal();

        // Bound last; until the connection callback fires, mGpService is still null.
        connection();
        return viewInflated;
    }

    /**
     * The net amount is the positive collections minus the negative ones: 1000 collected on
     * invoices and 150 on returns gives 850. The negative total is shown with a leading minus
     * sign.
     */
    public void refreshTotal(){
        txtCreditAmount.setText( Maths.formatPrice(collection.getInvoiceList().dmCreditAmount()));
        txtPositiveAmount.setText( Maths.formatPrice (collection.getInvoiceList().collectedPositiveAmount()) );
        txtNegativeAmount.setText( "-"+Maths.formatPrice (collection.getInvoiceList().collectedNegativeAmount()) );
        txtTotalNetAmount.setText( Maths.formatPrice (collection.getInvoiceList().collectedPositiveAmount() - collection.getInvoiceList().collectedNegativeAmount()));
    }

    /**
     * Commands are appended to esc in print order; each justification and print-mode setting
     * applies to the text added after it until the next setting.
     */
    public void printReceiptOneByOne(Collection collection){
        String businessUnit;

        businessUnit = organizationUnitList.filterWithId(collection.getOuId()).getName();

        // Start commands
        EscCommand esc = new EscCommand();

        // 设置打印居中
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // 设置为倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        // 打印标题
        esc.addText(getOptimizedText(24, "Cash Memo")+"\n\n");
        // Header text is cut to fit with getOptimizedText: the title to 24 characters and the
        // business unit name to 48.
        esc.addText(getOptimizedText(48, businessUnit)+"\n");
        // 设置打印居中
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // 设置为取消倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // 打印数据
        esc.addText(getOptimizedText(48,"Tel:555010000,Email:accounts@company.example")+"\n");
        esc.addPrintAndFeedLines((byte) 1);

        // 设置打印左对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // 设置为取消倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);



        // 打印详细内容
        esc.addText(getOptimizedText(48, "Received from: " + site.getSiteName())+"\n");
        // Detail lines are truncated to 48 characters, the width used for font A lines throughout
        // this receipt.
        esc.addText(getOptimizedText(48, "Site Id: " + collection.getSiteId())+"\n");
        esc.addText(getOptimizedText(48, "Trip Id: " + collection.getTripId())+"\n");
        esc.addText(getOptimizedText(48, "Payment Code: " + collection.getCollectionId())+"\n");
        esc.addText(getOptimizedText(48,"Amount: "+Maths.formatPrice(collection.getAmount()))+"\n");


        // 打印空行
        esc.addPrintAndFeedLines((byte) 1);

        // 设置字体
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // In font B the collection date is padded to 20 characters and the print date to 17.
        // getSpace adds no padding when a date is longer, so these widths only hold for short
        // dates.
        esc.addText(getOptimizedText(32,"Collection Date: "+collection.getDate()) + getSpace(20- (collection.getDate().length())));
        esc.addText(getOptimizedText(32,"Print Date: "+SSCalendar.getCurrentDate() + getSpace(17- (SSCalendar.getCurrentDate().length())))+"\n");
        // 打印并换行
        esc.addPrintAndLineFeed();

        // 设置打印左对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // The header columns add up to 48 characters in font A: 10 for Date, 16 for Invoice Code,
        // 11 for Amount and 11 for Collected.
        esc.addText("Date" + getSpace(6));
        esc.addText("Invoice Code" + getSpace(4));
        esc.addText(getSpace(5)+"Amount");
        esc.addText(getSpace(2)+"Collected");

        // 设置打印左对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        for(Invoice invoice: collection.getInvoiceList().getInvoiceArray()){

            String invoiceAmount, invoiceCode, date, collectedAmount;

            double invoiceAmountDouble, collectedAmountDouble;
            invoiceAmountDouble = invoice.getInvoiceAmount();
            collectedAmountDouble = invoice.getCollectedAmount() ;
            // Rows with transaction type 2 print both amounts negated, so an amount of 300 shows
            // as -300.
            if(invoice.getTransactionType() == 2){
                invoiceAmountDouble *= -1;
                collectedAmountDouble *= -1;
            }

            invoiceCode = invoice.getInvoiceCode();
            date = invoice.getDate();
            invoiceAmount = Maths.formatPrice( invoiceAmountDouble );
            collectedAmount = Maths.formatPrice( collectedAmountDouble );

            // Row columns add up to 64 characters in font B: the date left-aligned in 14, the code
            // in 22, then both amounts right-aligned in 14 each. A formatted amount 8 characters
            // long gets 6 leading spaces.
            esc.addText(date + getSpace(14-date.length()));
            esc.addText(invoiceCode + getSpace(22-invoiceCode.length()));

            esc.addText(getSpace(14-invoiceAmount.length())+invoiceAmount);
            esc.addText(getSpace(14-collectedAmount.length())+collectedAmount);
            esc.addText("\n");
        }

        // extract is built only to measure each total line, which is then right-aligned in 64
        // columns. For example, "Net Amount =" plus a 6-character amount is 18 long and gets 46
        // spaces. No newline is added between the totals.
        String extract;
        extract = "Total Invoice ="+Maths.formatPrice(collection.getInvoiceList().collectedPositiveAmount() );
        esc.addText(getSpace(64- (extract.length()) )+"Total Invoice ="+Maths.formatPrice(collection.getInvoiceList().collectedPositiveAmount()));

        extract = "Total GRV ="+Maths.formatPrice(collection.getInvoiceList().collectedNegativeAmount() );
        esc.addText(getSpace(64- (extract.length()) )+"Total GRV ="+Maths.formatPrice(collection.getInvoiceList().collectedNegativeAmount()));

        extract = "Net Amount ="+Maths.formatPrice(collection.getAmount());
        esc.addText(getSpace(64- (extract.length()) )+"Net Amount ="+Maths.formatPrice(collection.getAmount()));

        extract = "Credit Amount ="+Maths.formatPrice(collection.getInvoiceList().dmCreditAmount()) ;
        esc.addText(getSpace(64- (extract.length()) )+"Credit Amount ="+Maths.formatPrice(collection.getInvoiceList().dmCreditAmount()));


        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);


        esc.addPrintAndFeedLines((byte) 3);

        // The footer names the logged-in user by user name and full name, followed by a dashed
        // rule in font B.
        esc.addText("DM Id = (" + user.getUserName() +") "+ user.getFullName() + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("---------------------------------------------------------------\n");

        //Print Receipt End
        esc.addPrintAndFeedLines((byte) 3);

        // 发送数据
        Vector<Byte> datas = esc.getCommand();
        // The Vector<Byte> is unboxed to a byte array and Base64-encoded, because sendEscCommand
        // takes the command as a string.
        Byte[] Bytes = datas.toArray(new Byte[datas.size()]);
        String sss = Base64.encodeToString(ArrayUtils.toPrimitive(Bytes), Base64.DEFAULT);
        int rs;
        if (mGpService == null) {
            Toast.makeText(getActivity().getApplicationContext(), "Printer not connected", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            rs = mGpService.sendEscCommand(mPrinterIndex, sss);
            // The returned int is used as an index into the ERROR_CODE values, and any code other
            // than SUCCESS is shown as a toast. A RemoteException from the call is logged and shown
            // as a toast.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if(r != GpCom.ERROR_CODE.SUCCESS){
                Toast.makeText(getActivity().getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Toast.makeText(getActivity().getApplicationContext(), "Printing failed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a string of size spaces, so getSpace(3) gives three spaces. Zero or negative sizes
     * give an empty string, which lets callers pass a width minus a text length without checking
     * it first.
     */
    public String getSpace(int size){
        String ret="";
        if(size>0){
            for(int i=0;i<size;i++){
                ret+=" ";
            }
        }
        return ret;
    }

    /**
     * Cuts input to its first size characters and leaves shorter text as is, so size 24 keeps
     * "Cash Memo" whole. A null input throws on length().
     */
    public String getOptimizedText(int size, String input){

        if(input.length() > size){
            return input.substring(0, size);
        }else{
            return input;
        }

    }
}
