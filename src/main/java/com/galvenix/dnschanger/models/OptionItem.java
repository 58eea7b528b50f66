/*
 * A list option with a title, a description and one integer type that decides which of the is*
 * checks holds, plus flags, an optional address and an extra string. It implements Parcelable so
 * it can travel in a Bundle or Intent: writeToParcel writes nine values and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.galvenix.dnschanger.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionItem implements Parcelable {
    /**
     * The is* methods compare against the current values of these static fields.
     */
    public static int OPTION_TYPE_NONE = 0;
    public static int OPTION_TYPE_MORE = 1;
    public static int OPTION_TYPE_ACTION = 2;
    static int OPTION_TYPE_PERMISSION = 3;
    static int OPTION_TYPE_PASSWORD = 4;
    public static int OPTION_TYPE_STATUS_ICON = 5;
    public static final int RESOLVE_HOST_OR_ADDRESS = 0;
    private String title;
    private String description;
    private String resolutionAddress;
    private boolean resolving;
    /**
     * Defaults to OPTION_TYPE_NONE, for which every is* check returns false.
     */
    private int optionType = OPTION_TYPE_NONE;
    private int actionStatusIcon;
    private boolean imageFlag = false;
    private boolean isSelected = false;
    private String specificData;

    /**
     * Reads must follow exactly the order writeToParcel writes; moving or inserting one field
     * shifts every later value.
     */
    public OptionItem(Parcel in) {
        title = in.readString();
        description = in.readString();
        resolutionAddress = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        resolving = in.readByte() != 0;
        optionType = in.readInt();
        actionStatusIcon = in.readInt();
        imageFlag = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        specificData = in.readString();
    }

    /**
     * Chains to the four-argument constructor with type NONE and a null address; flags start false
     * and the icon starts at 0.
     */
    public OptionItem(String title, String description) {
        this(title, description, OPTION_TYPE_NONE);
    }
    public OptionItem(String title, String description, int optionType) {
        this(title, description, optionType, null);
    }
    public OptionItem(String title, String description, int optionType, String address) {
        this.title = title;
        this.description = description;
        this.optionType = optionType;
        this.resolutionAddress = address;
    }


    public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
        @Override
        public OptionItem createFromParcel(Parcel in) {
            return new OptionItem(in);
        }

        @Override
        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }
    public void setSpecificData(String specificData) {
        this.specificData = specificData;
    }

    public String getSpecificData() {
        return specificData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isMoreOptions() {
        return OPTION_TYPE_MORE == optionType;
    }

    public boolean isAction() {
        return OPTION_TYPE_ACTION == optionType;
    }

    public boolean needPermission() {
        return OPTION_TYPE_PERMISSION == optionType;
    }

    public boolean isPassword() {
        return OPTION_TYPE_PASSWORD == optionType;
    }

    public boolean isStatusIcon() {
        return OPTION_TYPE_STATUS_ICON == optionType;
    }

    public int getActionStatusIcon() {
        return actionStatusIcon;
    }

    public String getResolutionAddress() {
        return resolutionAddress;
    }

    public boolean isResolving() {
        return resolving;
    }

    public void setResolving(boolean resolving) {
        this.resolving = resolving;
    }

    public void setImageFlag(boolean imageFlag) {
        this.imageFlag = imageFlag;
    }

    public boolean isImageFlag() {
        return imageFlag;
    }

    public void setResolutionAddress(String address) {
        this.resolutionAddress = address;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setActionStatusIcon(int actionStatusIcon) {
        this.actionStatusIcon = actionStatusIcon;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(resolutionAddress);
        dest.writeByte((byte) (resolving ? 1 : 0));
        dest.writeInt(optionType);
        dest.writeInt(actionStatusIcon);
        dest.writeByte((byte) (imageFlag ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // Written last; a new field must be appended here and read at the same position in the
        // Parcel constructor.
        dest.writeString(specificData);
    }
}
