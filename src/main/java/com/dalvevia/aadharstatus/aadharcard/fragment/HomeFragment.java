/*
 * Builds the home screen: fourteen service entries, each a title and icon, are split across four
 * RecyclerViews in groups of four, four, four and two, and three native ad containers are filled.
 * The entries, the urls array and the terms array line up by index, so entry n goes with urls[n]
 * and terms[n]. onCreateView fills the entries and urls and wires the lists, while
 * onActivityCreated fills terms, which only the tap handlers read. A tap opens a
 * TermsDialogFragment carrying that entry's url, title and terms, except the more-apps entry,
 * which opens the Play Store.
 */
package com.dalvevia.aadharstatus.aadharcard.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevia.aadharstatus.aadharcard.Ads.GoogleInter;
import com.dalvevia.aadharstatus.aadharcard.R;
import com.dalvevia.aadharstatus.aadharcard.TermsDialogFragment;
import com.dalvevia.aadharstatus.aadharcard.adapter.OptionDTO;
import com.dalvevia.aadharstatus.aadharcard.adapter.RecyclerViewAdapter;
import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;
import com.dalvevia.aadharstatus.aadharcard.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Ad containers handed to GoogleInter in onCreateView.
     */
    RelativeLayout nativeadsfirst, nativeadssecond, nativeadsthird;

    /**
     * Holds the fourteen entries in the order addList builds them; the four adapters show subList
     * views of it, so an index into this list is also the index into urls and terms.
     */
    private List<OptionDTO> mRecyclerViewItems = new ArrayList<>();
    RecyclerView mainlistone, mainlisttwo, mainlistthree, mainlistfour;

    /**
     * Sized 30 but only slots 0 to 12 are filled; slot 13 is never read, because the more-apps
     * entry it would match is handled by its own branch in the fourth list's handler.
     */
    String[] urls = new String[30];
    String[] terms;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true);
        // Filled here rather than in onCreateView; that is enough because onActivityCreated runs
        // after onCreateView and the array is read only from tap handlers, which fire later still.
        terms = new String[]{
                getString(R.string.genrate),
                getString(R.string.reprint),
                getString(R.string.download),
                getString(R.string.check),
                getString(R.string.status),
                getString(R.string.history),
                getString(R.string.lost),
                getString(R.string.address),
                getString(R.string.biometrics),
                getString(R.string.verify),
                getString(R.string.center),
                getString(R.string.pvcard),
                getString(R.string.checkpvr),
                getString(R.string.moreapps)
        };
    }

    /**
     * Pairs each title with the icon at the same index and appends them in order; that order fixes
     * which urls and terms slot each row maps to, so adding or moving an entry means changing
     * urls, terms and the subList bounds in onCreateView as well.
     */
    private void addList() {
        String[] menuItems = new String[14];
        menuItems[0] = getString(R.string.grvirtualid);
        menuItems[1] = getString(R.string.orderaadhar);
        menuItems[2] = getString(R.string.downloadaadhar);
        menuItems[3] = getString(R.string.checkaadharstatus);

        menuItems[4] = getString(R.string.aadharreprintstatus);
        menuItems[5] = getString(R.string.aadharreprinthistory);
        menuItems[6] = getString(R.string.retrivelosteid);
        menuItems[7] = getString(R.string.updateaadharonline);

        menuItems[8] = getString(R.string.lockunlockbio);
        menuItems[9] = getString(R.string.verifyaadharnumber);
        menuItems[10] = getString(R.string.aadharcenternearme);
        menuItems[11] = getString(R.string.orderpvccard);

        menuItems[12] = getString(R.string.checkpvrtitle);
        menuItems[13] = getString(R.string.moreapps);


        // Icon resource ids, one per title above in the same order; a shorter array would throw
        // ArrayIndexOutOfBoundsException in the loop below.
        Integer[] drwableitems = {R.drawable.pan, R.drawable.reprintaadhar, R.drawable.download, R.drawable.curriculum, R.drawable.reprint, R.drawable.test, R.drawable.pdf, R.drawable.hme, R.drawable.adhr, R.drawable.verify, R.drawable.shop, R.drawable.pvrprint, R.drawable.checkpvr, R.drawable.playstore};
        for (int i = 0; i < menuItems.length; i++) {
            OptionDTO optionDTO = new OptionDTO(menuItems[i], drwableitems[i]);
            mRecyclerViewItems.add(optionDTO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        nativeadsfirst = view.findViewById(R.id.nativeadsfirst);
        nativeadssecond = view.findViewById(R.id.nativeadssecond);
        nativeadsthird = view.findViewById(R.id.nativeadsthird);
        // A stored flag picks the ad call: true sends all three containers to NativeGoogleAdmob,
        // false sends them to NativeFacebook.
        if (DataProccessor.getInstance(getActivity()).getAdsbool("isAdmob")) {
            GoogleInter.getInstance().NativeGoogleAdmob(getActivity(), nativeadsfirst);
            GoogleInter.getInstance().NativeGoogleAdmob(getActivity(), nativeadssecond);
            GoogleInter.getInstance().NativeGoogleAdmob(getActivity(), nativeadsthird);
        } else {
            GoogleInter.getInstance().NativeFacebook(getActivity(), nativeadsfirst);
            GoogleInter.getInstance().NativeFacebook(getActivity(), nativeadssecond);
            GoogleInter.getInstance().NativeFacebook(getActivity(), nativeadsthird);
        }
        // Must run before the subList calls below, which throw IndexOutOfBoundsException if the
        // list holds fewer than fourteen entries.
        addList();
        // Each url sits at the index of the entry it belongs to, for example urls[3] goes with
        // menuItems[3] and terms[3].
        urls[0] = "https://resident.uidai.gov.in/vid-generation";
        urls[1] = "https://www1.incometaxindiaefiling.gov.in/e-FilingGS/Services/LinkAadhaarHome.html";
        urls[2] = "https://eaadhaar.uidai.gov.in/#/";
        urls[3] = "https://resident.uidai.gov.in/check-aadhaar";
        urls[4] = "https://resident.uidai.gov.in/check-reprint-status";
        urls[5] = "https://resident.uidai.gov.in/aadhaar-updatehistory";
        urls[6] = "https://resident.uidai.gov.in/lost-uideid";
        urls[7] = "https://ssup.uidai.gov.in/ssup/login.html";
        urls[8] = "https://resident.uidai.gov.in/bio-lock";
        urls[9] = "https://resident.uidai.gov.in/verify";
        urls[10] = "https://appointments.uidai.gov.in/EACenterSearch.aspx?value=1&AspxAutoDetectCookieSupport=1";
        urls[11] = "https://residentpvc.uidai.gov.in/order-pvcreprint.php";
        urls[12] = "https://resident.uidai.gov.in/check-reprint-status";
        mainlistone = view.findViewById(R.id.mainlistone);
        mainlisttwo = view.findViewById(R.id.mainlisttwo);
        mainlistthree = view.findViewById(R.id.mainlistthree);
        mainlistfour = view.findViewById(R.id.mainlistfour);
        mainlistone.setHasFixedSize(true);
        mainlisttwo.setHasFixedSize(true);
        mainlistthree.setHasFixedSize(true);
        mainlistfour.setHasFixedSize(true);
        mainlistone.setLayoutManager(new LinearLayoutManager(getContext()));
        mainlisttwo.setLayoutManager(new LinearLayoutManager(getContext()));
        mainlistthree.setLayoutManager(new LinearLayoutManager(getContext()));
        mainlistfour.setLayoutManager(new LinearLayoutManager(getContext()));
        // The four adapters get subList views over slices [0,4), [4,8), [8,12) and [12,14), so a
        // row at position p in a list maps to the shared index slice start plus p.
        RecyclerViewAdapter firstListAdapter = new RecyclerViewAdapter(getActivity(), mRecyclerViewItems.subList(0, 4));
        mainlistone.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mainlistone.setAdapter(firstListAdapter);
        RecyclerViewAdapter secondListAdapter = new RecyclerViewAdapter(getActivity(), mRecyclerViewItems.subList(4, 8));
        mainlisttwo.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mainlisttwo.setAdapter(secondListAdapter);
        RecyclerViewAdapter thirdListAdapter = new RecyclerViewAdapter(getActivity(), mRecyclerViewItems.subList(8, 12));
        mainlistthree.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mainlistthree.setAdapter(thirdListAdapter);
        RecyclerViewAdapter fourthListAdapter = new RecyclerViewAdapter(getActivity(), mRecyclerViewItems.subList(12, 14));
        mainlistfour.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mainlistfour.setAdapter(fourthListAdapter);


        mainlistone.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mainlistone, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The dialog receives the target url, title and terms text through its
                        // argument Bundle under the keys weburl, title and terms.
                        TermsDialogFragment dialogFragment = new TermsDialogFragment();
                        getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundel = new Bundle();
                        // Arrays.copyOfRange(urls, 0, 4)[position] equals urls[position]; this
                        // list holds four rows, so position is 0 to 3.
                        bundel.putString("weburl", Arrays.copyOfRange(urls, 0, 4)[position]);
                        bundel.putString("title", mRecyclerViewItems.subList(0, 4).get(position).getTitle());
                        bundel.putString("terms", Arrays.copyOfRange(terms, 0, 4)[position]);
                        dialogFragment.setArguments(bundel);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // Any dialog already shown under the tag dialog is removed in the same
                        // transaction, so only one is on screen; addToBackStack lets Back undo the
                        // show, and show commits the transaction.
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        dialogFragment.show(ft, "dialog");
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        mainlisttwo.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mainlisttwo, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TermsDialogFragment dialogFragment = new TermsDialogFragment();
                        getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundel = new Bundle();
                        // Slice start 4: tapping position 2 here reads urls[6], the title of entry
                        // 6 and terms[6], all belonging to the same entry.
                        bundel.putString("weburl", Arrays.copyOfRange(urls, 4, 8)[position]);
                        bundel.putString("title", mRecyclerViewItems.subList(4, 8).get(position).getTitle());
                        bundel.putString("terms", Arrays.copyOfRange(terms, 4, 8)[position]);
                        dialogFragment.setArguments(bundel);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        dialogFragment.show(ft, "dialog");
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        mainlistthree.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mainlistthree, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TermsDialogFragment dialogFragment = new TermsDialogFragment();
                        getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundel = new Bundle();
                        // Slice start 8: position 3 reads urls[11], entry 11 and terms[11], the
                        // last slots before the fourth list's slice.
                        bundel.putString("weburl", Arrays.copyOfRange(urls, 8, 12)[position]);
                        bundel.putString("title", mRecyclerViewItems.subList(8, 12).get(position).getTitle());
                        bundel.putString("terms", Arrays.copyOfRange(terms, 8, 12)[position]);
                        dialogFragment.setArguments(bundel);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        dialogFragment.show(ft, "dialog");
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        mainlistfour.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mainlistfour, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Second entry opens the developer page on the Play Store
                        if (position == 1) {
                            // The developer id comes from a string resource appended to the Play
                            // Store developer url; if no app can handle the view intent,
                            // ActivityNotFoundException is caught and a long toast is shown
                            // instead.
                            Intent openPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/developer?id=" + getString(R.string.moreaccount)));

                            try {
                                startActivity(openPlayStore);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), getString(R.string.notgoogleplay), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Only position 0 reaches here, since this list holds two rows;
                            // copyOfRange(urls, 12, 13) has length one, so index 0 reads urls[12],
                            // paired with entry 12 and terms[12].
                            TermsDialogFragment dialogFragment = new TermsDialogFragment();
                            getActivity().getSupportFragmentManager().beginTransaction();
                            Bundle bundel = new Bundle();
                            bundel.putString("weburl", Arrays.copyOfRange(urls, 12, 13)[position]);
                            bundel.putString("title", mRecyclerViewItems.subList(12, 14).get(position).getTitle());
                            bundel.putString("terms", Arrays.copyOfRange(terms, 12, 13)[position]);
                            dialogFragment.setArguments(bundel);
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");

                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);
                            dialogFragment.show(ft, "dialog");
                        }

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );
        return view;
    }

    public void FullScreenDialoag() {
    }

}
