/*
 * One payment row of a multi-mode collection: its mode ("Cash", "Cheque" or "Online", with
 * paymentType 1, 2 or 3), the amount, and for cheque and online rows the number, date, bank and
 * the photo of the cheque or slip.
 */
package com.norlavex.spro.collectionModuleUAE.model;

import android.net.Uri;

import java.io.File;

public class MultipleCollectionModel {

    private int id;
    private String collectionType = "Cash";
    private int paymentType = 1;
    private double amount;
    private String chequeNo = "";
    private String chequeDate = "";
    private String bankName = "";
    private int bankId;
    private String chequeImage = "";
    private Uri chequeImageUri;
    private File chequeImageFile;
    private String chequeImageFolderName = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getChequeImage() {
        return chequeImage;
    }

    public void setChequeImage(String chequeImage) {
        this.chequeImage = chequeImage;
    }

    public Uri getChequeImageUri() {
        return chequeImageUri;
    }

    public void setChequeImageUri(Uri chequeImageUri) {
        this.chequeImageUri = chequeImageUri;
    }

    public File getChequeImageFile() {
        return chequeImageFile;
    }

    public void setChequeImageFile(File chequeImageFile) {
        this.chequeImageFile = chequeImageFile;
    }

    public String getChequeImageFolderName() {
        return chequeImageFolderName;
    }

    public void setChequeImageFolderName(String chequeImageFolderName) {
        this.chequeImageFolderName = chequeImageFolderName;
    }
}
