/*
 * A sales target and what has been achieved against it, as an amount and a quantity.
 */
package com.norlavex.spro.businessObject;

public class TargetValue {
    private int id;
    private String name;
    private double targetValue;
    private double achievementValue;
    private int targetQty;

    public TargetValue() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public double getAchievementValue() {
        return achievementValue;
    }

    public void setAchievementValue(double achievementValue) {
        this.achievementValue = achievementValue;
    }

    public int getTargetQty() {
        return targetQty;
    }

    public void setTargetQty(int targetQty) {
        this.targetQty = targetQty;
    }

    /** What is still missing to reach the target, never below zero. */
    public double shortfall() {
        return Math.max(0, targetValue - achievementValue);
    }
}
