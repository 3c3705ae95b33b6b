package com.syrovio.genies.ui.collection.details;
public class ProfileArtistFragment extends com.syrovio.genies.BaseFragment { public ProfileArtistFragment(com.syrovio.genies.Navigator n, String s){super(n);} }
