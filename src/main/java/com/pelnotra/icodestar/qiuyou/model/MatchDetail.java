/*
 * Serializable record of prices, costs, counts, ranks and other match values. It mixes public
 * fields with getters and setters for those same fields, so a direct field write is seen by the
 * getter at once. Numbers start at zero and strings start empty, but the entries list starts null.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchDetail implements Serializable {

    public int getStatus() {
        return status;
    }

    /**
     * Status is public and defaults to 0, so code that never calls setStatus reads 0 through
     * getStatus.
     */
    public int status = 0;

    public String name = "";
    public String time = "";
    /**
     * Starts as null, not as an empty list, so getEntries returns null until setEntries is called,
     * and callers must check before iterating.
     */
    public ArrayList entries = null;

    public double price = 0.0;
    public double cost = 0.0;

    public int count = 0;
    public String note = "";


    /**
     * rate and weight are plain doubles stored with no rounding or range checks. For example,
     * setRate(-1.5) makes getRate return -1.5.
     */
    public double rate = 0.0;

    public int rank = 0;
    public int level = 0;
    public int ticket = 0;
    public int flag = 0;

    public double weight = 0.0;

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getEntries.
     */
    public void setEntries(ArrayList entries) {
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getPrice() {
        return price;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public double getCost() {
        return cost;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public String getNote() {
        return note;
    }

    public double getRate() {
        return rate;
    }

    public int getLevel() {
        return level;
    }

    public int getTicket() {
        return ticket;
    }

    public int getFlag() {
        return flag;
    }

    public double getWeight() {
        return weight;
    }

}
