// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.enumerate

enum class ConnectStateEnum { NoConnect, Connecting, Connected }
