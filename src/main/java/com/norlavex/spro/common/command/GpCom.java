/*
 * The result codes of the printer service's calls (the int a call returns is an index into
 * ERROR_CODE) and the message shown for each.
 */
package com.norlavex.spro.common.command;

public class GpCom {

    /**
     * Callers turn the returned int into a constant by ordinal, so this order is the protocol:
     * inserting or moving a constant changes what every code means. For example, 2 is TIMEOUT.
     */
    public enum ERROR_CODE {
        SUCCESS,
        FAILED,
        TIMEOUT,
        INVALID_DEVICE_PARAMETERS,
        DEVICE_ALREADY_OPEN,
        INVALID_PORT_NUMBER,
        INVALID_IP_ADDRESS,
        INVALID_CALLBACK_OBJECT,
        BLUETOOTH_IS_NOT_SUPPORT,
        OPEN_BLUETOOTH,
        PORT_IS_NOT_OPEN,
        INVALID_BLUETOOTH_ADDRESS,
        PORT_IS_DISCONNECT
    }

    /**
     * Every constant but FAILED has its own case. FAILED, and any constant added later, falls to
     * default and reads "Print failed". A null code throws NullPointerException at the switch.
     */
    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "Success";
            case TIMEOUT:
                return "Printer timed out";
            case INVALID_DEVICE_PARAMETERS:
                return "Invalid printer settings";
            case DEVICE_ALREADY_OPEN:
                return "Printer already in use";
            case INVALID_PORT_NUMBER:
                return "Invalid port number";
            case INVALID_IP_ADDRESS:
                return "Invalid IP address";
            case INVALID_CALLBACK_OBJECT:
                return "Invalid callback";
            case BLUETOOTH_IS_NOT_SUPPORT:
                return "Bluetooth is not supported";
            case OPEN_BLUETOOTH:
                return "Please turn on Bluetooth";
            case PORT_IS_NOT_OPEN:
                return "Printer is not connected";
            case INVALID_BLUETOOTH_ADDRESS:
                return "Invalid Bluetooth address";
            case PORT_IS_DISCONNECT:
                return "Printer disconnected";
            default:
                return "Print failed";
        }
    }
}
