/*
 * Drives a RecyclerView list of payment rows, each with an amount field, a payment-type spinner
 * and a status icon, all backed by adapterList. Rows are added with cash defaults and sequential
 * ids, then edited in place by the spinner and text listeners set up in onBindViewHolder. Each
 * amount or cash-type change is pushed to the MultipleCollectionCallBack as separate cash, cheque
 * and online totals. Choosing cheque or online instead hands the row model to the callback so
 * details can be gathered elsewhere, and setChequeImage later writes image data back by row id.
 * The remaining query methods read adapterList to split rows by collection type, check for a
 * single mode and pick a row for adjustment.
 */
package com.norlavex.spro.collectionModuleUAE.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;
import com.norlavex.spro.collectionModuleUAE.callBack.MultipleCollectionCallBack;
import com.norlavex.spro.collectionModuleUAE.model.MultipleCollectionModel;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleCollectionModeAdapter extends RecyclerView.Adapter<MultipleCollectionModeAdapter.BillViewHolder>{

    public DataChanged dataChanged;
    MultipleCollectionCallBack workNoteCallBack;
    BillViewHolder holder;
    /**
     * adapterList is the only list the adapter displays, totals and queries; productList and
     * tempProdList are not read by any method here.
     */
    ArrayList<MultipleCollectionModel> adapterList = new ArrayList<>();
    ArrayList<MultipleCollectionModel> tempProdList = new ArrayList<>();
    private final List<MultipleCollectionModel> deletedItems = new ArrayList<>();
    private double prod_price = 0.0;
    private double stock = 0.0;
    private MultipleCollectionModel currentSelectedModel;
    double qnty = 0;
    private int lastPosition = -1;
    String item;
    String[] paymentTypesModule2 = {"Cash", "Cheque", "Online"};
    String[] paymentTypesModule1 = {"Cash"};
    ArrayList<MultipleCollectionModel> productList;
    private Context context;

    /**
     * adapterList starts empty, so rows appear only through replaceDataSet, addSingleData or
     * restoreItem, not from productList.
     */
    public MultipleCollectionModeAdapter(ArrayList<MultipleCollectionModel> productList, Context c, MultipleCollectionCallBack workNoteCallBack) {
        this.productList = productList;
        tempProdList.addAll(productList);
        context = c;
        this.workNoteCallBack = workNoteCallBack;
    }

    /**
     * position must lie between 0 and the current size or add throws; totals are not re-sent to
     * the callback here.
     */
    public void restoreItem(MultipleCollectionModel note, int position) {
        adapterList.add(position, note);
        // notify item added by position
        notifyItemInserted(position);
    }

    /**
     * Returns the adapter's own list object, so a caller's changes to it reach the adapter without
     * any notify call.
     */
    public ArrayList<MultipleCollectionModel> fetchList() {
        return adapterList;
    }

    public MultipleCollectionModel getNoteByPosition(int position) {
        return adapterList.get(position);
    }

    /**
     * Clears and copies the elements, so later changes to noteList itself do not change the
     * adapter, though the models are shared.
     */
    public void replaceDataSet(ArrayList<MultipleCollectionModel> noteList) {
        adapterList.clear();
        adapterList.addAll(noteList);
        notifyDataSetChanged();
    }

    /**
     * Every new row is reset to a zero cash entry with bank id 0, bank name "N", cheque number "0"
     * and today's cheque date, whatever the caller set.
     */
    public void addSingleData(MultipleCollectionModel noteList) {

        if (getItemCount() != 0) {
            // The id is one more than the last row's id, not the largest id. Example: ids 1, 2, 5
            // give 6; after removing the last of 1, 2, 3 the next row gets 3 again.
            noteList.setId(adapterList.get(getItemCount() - 1).getId() + 1);
            noteList.setAmount(0.0);
            noteList.setCollectionType("Cash");
            noteList.setBankId(0);
            noteList.setBankName("N");
            noteList.setChequeDate(SSCalendar.getCurrentDate());
            noteList.setChequeNo("0");
            adapterList.add(noteList);
            notifyItemInserted(getItemCount() - 1);
        } else {
            noteList.setId(1);
            noteList.setAmount(0.0);
            noteList.setCollectionType("Cash");
            noteList.setBankId(0);
            noteList.setBankName("N");
            noteList.setChequeDate(SSCalendar.getCurrentDate());
            noteList.setChequeNo("0");
            adapterList.add(noteList);
            notifyItemInserted(0);
        }

    }

    public void removeSingleData(MultipleCollectionModel noteList) {

        // The index is read before removal so notifyItemRemoved targets the slot the row occupied;
        // indexOf matches via the model's equals.
        int index = adapterList.indexOf(noteList);
        adapterList.remove(noteList);
        notifyItemRemoved(index);

        // Totals are recomputed after removal so the callback sees the list without the row.
        workNoteCallBack.onAmountChanged(getTotalCashAmount(),getTotalChequeAmount(),getTotalOnlineAmount());
    }

    /**
     * Removes by index and redraws the whole list; unlike the model overload, it does not report
     * new totals.
     */
    public void removeSingleData(int position) {
        adapterList.remove(position);
        notifyDataSetChanged();

    }

    public Double getTotalPrice() {
        Double totalPrice = 0.0;
        for (int i = 0; i < adapterList.size(); i++) {
        }
        return totalPrice;
    }

    public ArrayList<MultipleCollectionModel> getDataSet() {
        return adapterList;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the layout its params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_collection, viewGroup, false);

        return new BillViewHolder(itemView, workNoteCallBack);
    }

    @Override
    public void onBindViewHolder(final BillViewHolder holder, final int position) {

        // Both fields are overwritten on every bind, so they hold whichever row was bound last,
        // not a user selection.
        currentSelectedModel = adapterList.get(position);
        this.holder = holder;

        User user = User.getInstance();

        // Module type 1 offers only Cash; any other type offers Cash, Cheque and Online, and
        // spinner indexes 0 to 2 follow that order.
        ArrayAdapter<String> paymentTypeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                (user.getModuleType() == 1)?paymentTypesModule1:paymentTypesModule2);
        holder.spPaymentType.setAdapter(paymentTypeAdapter);

        // The listener reads the row's position when it fires, as rows above may have been
        // removed or restored since this bind. Index 0 resets the row to cash
        // with placeholder bank fields and reports totals; indexes 1 and 2 clear bank fields to
        // empty strings and pass the model on instead. The bind's own selection below fires it too:
        // a type the row already holds (payment type 1 to 3 for index 0 to 2) keeps its details.
        holder.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int position = holder.getBindingAdapterPosition();
                if (adapterList.get(position).getPaymentType() == i + 1) return;
                if (i==0){
                    adapterList.get(position).setBankName("N");
                    adapterList.get(position).setChequeNo("N");
                    adapterList.get(position).setPaymentType(1);
                    adapterList.get(position).setChequeDate(SSCalendar.getCurrentDate());
                    adapterList.get(position).setBankId(0);
                    adapterList.get(position).setCollectionType("Cash");

                    workNoteCallBack.onAmountChanged(getTotalCashAmount(),getTotalChequeAmount(),getTotalOnlineAmount());
                }else if (i==1){
                    adapterList.get(position).setBankName("");
                    adapterList.get(position).setChequeNo("");
                    adapterList.get(position).setPaymentType(2);
                    adapterList.get(position).setChequeDate(SSCalendar.getCurrentDate());
                    adapterList.get(position).setBankId(0);
                    adapterList.get(position).setCollectionType("Cheque");

                    // Cheque rows go to the callback for details rather than recalculating totals
                    // here.
                    workNoteCallBack.onShowChequeDialogModel(adapterList.get(position));
                }else {
                    adapterList.get(position).setBankName("");
                    adapterList.get(position).setChequeNo("");
                    adapterList.get(position).setPaymentType(3);
                    adapterList.get(position).setChequeDate(SSCalendar.getCurrentDate());
                    adapterList.get(position).setBankId(0);
                    adapterList.get(position).setCollectionType("Online");
                    workNoteCallBack.onShowOnlineModel(adapterList.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Restores the saved type in the spinner; a type other than the three exact strings leaves
        // the spinner at its current selection.
        switch (currentSelectedModel.getCollectionType()){
            case "Cash": holder.spPaymentType.setSelection(0); break;
            case "Cheque": holder.spPaymentType.setSelection(1); break;
            case "Online": holder.spPaymentType.setSelection(2); break;
        }

        if (user.getDesignationId()==75){
            holder.edtAmount.setClickable(false);
        }

        // Each keystroke parses the text into the row's amount and reports all three totals. Empty
        // text or a lone dot counts as 0.0 so parseDouble gets a number; "12." parses to 12.0.
        holder.edtAmount.getEditText().removeTextChangedListener(holder.amountWatcher);
        holder.edtAmount.getEditText().addTextChangedListener(holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int position = holder.getBindingAdapterPosition();

                String amount = "0.0";

                if ((!s.toString().isEmpty()) && (!s.toString().equals(".")))
                    amount = s.toString();

                adapterList.get(position).setAmount(Double.parseDouble(amount));

                workNoteCallBack.onAmountChanged(getTotalCashAmount(),getTotalChequeAmount(),getTotalOnlineAmount());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This runs after the watcher is attached, so setting the formatted amount also writes it
        // back to the row and reports totals on every bind.
        holder.edtAmount.getEditText().setText(Utils.getPriceFormatWithoutSymbol(currentSelectedModel.getAmount()));



        // Cash rows are always green. Cheque and online rows stay red until bank id is nonzero,
        // bank name is neither empty nor "N", and cheque image and number are both non-empty;
        // getChequeImage must not be null for these rows.
        if (adapterList.get(position).getCollectionType().equals("Cheque")||adapterList.get(position).getCollectionType().equals("Online")) {

            if (adapterList.get(position).getBankId()==0||adapterList.get(position).getBankName().isEmpty()||adapterList.get(position).getBankName().equals("N")||adapterList.get(position).getChequeImage().isEmpty()||adapterList.get(position).getChequeNo().isEmpty()){

                ImageViewCompat.setImageTintList(holder.ivChequeOnlineInfo, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)));
            } else {
                ImageViewCompat.setImageTintList(holder.ivChequeOnlineInfo, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
            }

        }else {
            ImageViewCompat.setImageTintList(holder.ivChequeOnlineInfo, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
        }


        holder.ivChequeOnlineInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row at tap time; tapping the icon on a cash row does nothing.
                int position = holder.getBindingAdapterPosition();
                MultipleCollectionModel modelObj = adapterList.get(position);
                if (modelObj.getCollectionType().equals("Cheque")){
                    workNoteCallBack.onShowChequeDetails(adapterList.get(position));
                }else if (modelObj.getCollectionType().equals("Online")){
                    workNoteCallBack.onShowOnlineDetails(adapterList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Looks up the three row views once per inflated item so each bind reuses them.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {
        private TextInputLayout edtAmount;
        private Spinner spPaymentType;
        private ImageView ivChequeOnlineInfo;
        private TextWatcher amountWatcher;


        public BillViewHolder(View itemView, MultipleCollectionCallBack workNoteCallBack) {
            super(itemView);
            edtAmount = itemView.findViewById(R.id.edtAmount);
            spPaymentType = itemView.findViewById(R.id.spPaymentType);
            ivChequeOnlineInfo=itemView.findViewById(R.id.ivChequeOnlineInfo);
        }
    }

    public interface DataChanged {
        void onDataChanged();
    }

    /**
     * Every row with a matching id gets the image data, so repeated ids all receive it. No notify
     * is made, so the icon tint changes only on the next bind.
     */
    public void setChequeImage(int id, String chequeImage, Uri chequeImageUri, File chequeImageFile, String folderName){

        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getId()==id){
                adapterList.get(i).setChequeImage(chequeImage);
                adapterList.get(i).setChequeImageUri(chequeImageUri);
                adapterList.get(i).setChequeImageFile(chequeImageFile);
                adapterList.get(i).setChequeImageFolderName(folderName);
            }
        }

    }

    /**
     * The sum is formatted and parsed back, so the result keeps only the digits
     * getPriceFormatWithoutSymbol prints; that output must stay parseable by Double.parseDouble.
     */
    public double getTotalAmount(){

        double totalAmount = 0;

        for (int i=0;i<adapterList.size();i++){
            totalAmount+=adapterList.get(i).getAmount();
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    /**
     * Matching on "Cash" is exact and case-sensitive. Example: Cash 50, Cheque 20, Cash 30 gives
     * 80.0, subject to the same formatting round trip as getTotalAmount.
     */
    public double getTotalCashAmount(){

        double totalAmount = 0;

        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Cash"))
                totalAmount+=adapterList.get(i).getAmount();
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    /**
     * Same as the cash total but counts only rows whose type is exactly "Cheque".
     */
    public double getTotalChequeAmount(){

        double totalAmount = 0;

        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Cheque"))
                totalAmount+=adapterList.get(i).getAmount();
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    /**
     * Same as the cash total but counts only rows whose type is exactly "Online".
     */
    public double getTotalOnlineAmount(){

        double totalAmount = 0;

        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Online"))
                totalAmount+=adapterList.get(i).getAmount();
        }

        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    /**
     * Returns the first cash row in list order, or null when there is none.
     */
    public MultipleCollectionModel getCashObject(){
        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Cash"))
                return adapterList.get(i);
        }
        return null;
    }

    /**
     * Builds a new list on each call; the models inside are the adapter's own, so edits to them
     * change the rows.
     */
    public ArrayList<MultipleCollectionModel> getChequeList(){
        ArrayList<MultipleCollectionModel> chequeList=new ArrayList<>();
        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Cheque"))
                chequeList.add(adapterList.get(i));
        }
        return chequeList;
    }

    /**
     * Same as getChequeList for "Online" rows, in list order.
     */
    public ArrayList<MultipleCollectionModel> getOnlineList(){
        ArrayList<MultipleCollectionModel> onlineList=new ArrayList<>();
        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Online"))
                onlineList.add(adapterList.get(i));
        }
        return onlineList;
    }

    /**
     * First cheque row in list order, or null.
     */
    public MultipleCollectionModel getChequeObject(){
        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Cheque"))
                return adapterList.get(i);
        }
        return null;
    }

    /**
     * First online row in list order, or null.
     */
    public MultipleCollectionModel getOnlineObject(){
        for (int i=0;i<adapterList.size();i++){
            if (adapterList.get(i).getCollectionType().equals("Online"))
                return adapterList.get(i);
        }
        return null;
    }

    /**
     * True only when every row has the first row's type; an empty list gives false. Example: Cash,
     * Cash is true; Cash, Online is false.
     */
    public boolean isSingleModeUsed(){

        if (adapterList.isEmpty())
            return false;

        String collectionType = adapterList.get(0).getCollectionType();

        for (int i=0;i<adapterList.size();i++){
            if (!adapterList.get(i).getCollectionType().equals(collectionType))
                return false;
        }

        return true;
    }

    /**
     * Scans from the last row backward and returns the latest row whose amount is at least the
     * given amount. Example: amounts 100, 40, 70 with 50 returns the 70 row.
     */
    public MultipleCollectionModel getAdjustCollectionTypeObj(double amount){
        MultipleCollectionModel model = new MultipleCollectionModel();

        for (int i=adapterList.size()-1;i>=0;i--){
            MultipleCollectionModel modelObj = adapterList.get(i);
            if (modelObj.getAmount()>=amount) {
                model = modelObj;
                break;
            }
        }

        // With no match this is a fresh empty model, never null, so callers cannot detect a miss
        // by a null check.
        return model;
    }
}
