/*
 * Round-trips a MatchArtInfo parsed from JSON by Gson through an Android Parcel. It checks that
 * the art id, the owner's name and thumbnail path, and the ownership end survive.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MatchArtInfoParcelTest {

    @Test
    public void aMatchKeepsItsArtAndTheArtsOwnersThroughAParcel() {
        MatchArtInfo match = new Gson().fromJson("{\"response_code\":200,\"response_message\":\"ok\",\"data\":{\"_id\":\"a1\","
                + "\"owners\":[{\"from\":\"2019\",\"to\":\"2020\",\"owner\":{\"id\":\"u1\",\"name\":{\"en\":\"Alice\",\"fr\":\"Alice\"},"
                + "\"thumb_path\":\"http://127.0.0.1/alice.png\"}}]}}", MatchArtInfo.class);
        Parcel parcel = Parcel.obtain();
        match.writeToParcel(parcel, 0);
        // The read position must be rewound to 0 after writing, or createFromParcel would start
        // reading at the end of the data.
        parcel.setDataPosition(0);
        MatchArtInfo copy = MatchArtInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // These checks reach through data, the owners list, the owner entry and its Name, so every
        // nested level must be written and read in the same order.
        assertEquals("a1", copy.getData().id);
        OwnerData owner = copy.getData().getOwners().get(0).getOwnerData();
        assertEquals("Alice", owner.getName().getEnName());
        assertEquals("http://127.0.0.1/alice.png", owner.getThumbPath());
        assertEquals("2020", copy.getData().getOwners().get(0).getTo());
    }
}
