/*
 * Opening and closing times for one day of the week, all kept as strings.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

public class Timing{
    @SerializedName("day_of_week")
    public String day_of_week;
    @SerializedName("opening")
    public String opening;

    @SerializedName("closing")
  public String closing;
}
