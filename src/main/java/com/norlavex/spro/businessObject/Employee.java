/*
 * An employee: who they are, their role, their manager and their company.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable holder that Android can pass between components as a Parcel; the Parcel constructor
 * and writeToParcel together fix the layout of six ints and thirteen Strings.
 */
public class Employee implements Parcelable {
    private int empId;
    /**
     * empCode is a separate int from empId and nothing here derives one from the other; the same
     * holds for managerCode and managerEmpId.
     */
    private int empCode;
    private String empName;
    private String userName;
    private int roleId;
    private String roleName;
    private int managerCode;
    private int managerEmpId;
    private String managerName;
    private String managerUserName;
    private String managerEmail;
    private String managerMobile;
    private String mobile;
    private String email;
    private int companyId;
    private String companyName;
    private String groupName;
    /**
     * profileImage is held as a String; nothing here loads or checks it.
     */
    private String profileImage;
    /**
     * assignStatus is free text, not a flag; nothing here restricts its values.
     */
    private String assignStatus;

    /**
     * Leaves every int at 0 and every String null; fields are then filled one by one through
     * setters.
     */
    public Employee() {
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public int getEmpCode() {
        return empCode;
    }

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getManagerCode() {
        return managerCode;
    }

    public void setManagerCode(int managerCode) {
        this.managerCode = managerCode;
    }

    public int getManagerEmpId() {
        return managerEmpId;
    }

    public void setManagerEmpId(int managerEmpId) {
        this.managerEmpId = managerEmpId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerUserName() {
        return managerUserName;
    }

    public void setManagerUserName(String managerUserName) {
        this.managerUserName = managerUserName;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public void setManagerEmail(String managerEmail) {
        this.managerEmail = managerEmail;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(String assignStatus) {
        this.assignStatus = assignStatus;
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, because a Parcel holds
     * no field names; adding, removing or reordering a field on only one side shifts every later
     * value, so ints land in the wrong fields and Strings read garbage. A String written as null
     * reads back as null.
     */
    protected Employee(Parcel in) {
        empId = in.readInt();
        empCode = in.readInt();
        empName = in.readString();
        userName = in.readString();
        roleId = in.readInt();
        roleName = in.readString();
        managerCode = in.readInt();
        managerEmpId = in.readInt();
        managerName = in.readString();
        managerUserName = in.readString();
        managerEmail = in.readString();
        managerMobile = in.readString();
        mobile = in.readString();
        email = in.readString();
        companyId = in.readInt();
        companyName = in.readString();
        groupName = in.readString();
        profileImage = in.readString();
        assignStatus = in.readString();
    }

    /**
     * flags is ignored. Writes empId, empCode, then empName and so on down to assignStatus, the
     * same sequence the Parcel constructor reads; any new field needs a write here and a read
     * there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(empId);
        dest.writeInt(empCode);
        dest.writeString(empName);
        dest.writeString(userName);
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeInt(managerCode);
        dest.writeInt(managerEmpId);
        dest.writeString(managerName);
        dest.writeString(managerUserName);
        dest.writeString(managerEmail);
        dest.writeString(managerMobile);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeInt(companyId);
        dest.writeString(companyName);
        dest.writeString(groupName);
        dest.writeString(profileImage);
        dest.writeString(assignStatus);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild Employee objects from
     * a Parcel; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            // Returns an array of the given size with every slot null; filling it is left to the
            // caller.
            return new Employee[size];
        }
    };
}
