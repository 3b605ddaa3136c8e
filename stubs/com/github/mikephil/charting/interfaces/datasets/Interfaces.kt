// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: the bar data set interface.
package com.github.mikephil.charting.interfaces.datasets

interface IBarDataSet
