/*
 * Runs the premium purchase screen: two selectable plans, with prices and a savings line filled in
 * from billing product details, and a buy button. onCreate binds the layout and registers the
 * shared BillingManager as a lifecycle observer until onStop. It also wires the manager's and a
 * BillingViewModel's LiveData to the views. On a purchase click, the owned purchases decide
 * between posting a message, which opens a URL, and asking the view model for a purchase. The view
 * model's purchaseUpdates are then handed to the manager to start the billing flow.
 */
package com.nortator.phinsh.collagemaker.premium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;
import com.nortator.phinsh.collagemaker.FlagStateActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.billing.BillingManager;

import app.billing.BillingViewModel;
import billing.purchase.PurchaseUtils;
import billing.state.BillingFlags;
import app.databinding.OptionsBinding;
import app.snackbar.DismissListener;
import app.util.AppUtils;
import app.text.StringDecoder;

import java.text.DecimalFormat;

public class PremiumActivity extends FlagStateActivity
{
    public OptionsBinding binding;

    public static final int NO_SELECTION = 0;

    public BillingViewModel viewModel;
    /**
     * Holds the BillingManager, not a view model; the screen's BillingViewModel is viewModel.
     */
    public BillingManager billingViewModel;



    static
    {
        final String TAG = StringDecoder.decode(4115175796062065218L);
    }

    public final void refreshPurchases()
    {

    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // Data binding sets the content view, and the lifecycle owner lets bound LiveData refresh
        // the views.
        binding = DataBindingUtil.setContentView(this, R.layout.ah);
        binding.setLifecycleOwner(this);
        binding.sizeLayout.setOnClickListener(tierClickListener);
        binding.colorLayout.setOnClickListener(tierClickListener);
        binding.backButton.setOnClickListener(closeClickListener);
        binding.saveButton.setOnClickListener(purchaseClickListener);

        // Setup the ViewModel
        viewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        // Create and initialize BillingManager
        CollageApp app = (CollageApp)getApplication();

        // One shared instance taken from the application; it is added as a lifecycle observer here
        // and removed in onStop.
        billingViewModel = BillingManager.getInstance(app);

        getLifecycle().addObserver(billingViewModel);


        billingViewModel.purchaseEvents.observe(this, purchases ->
        {
            if (purchases != null)
            {
                // Every non-null purchase list is recorded into the view model; null emissions are
                // skipped.
                PurchaseUtils.recordPurchases(viewModel, purchases);
            }
        });




        billingViewModel.inAppSkuDetails.observe(this, skuMap ->
        {
            if (skuMap != null)
            {
                // The same two ids are bought in the plain purchase branches of
                // purchaseClickListener, so each label belongs to the product that option buys.
                final SkuDetails monthlyItem = skuMap.get(StringDecoder.decode(4115169194697331266L));
                final SkuDetails annualItem = skuMap.get(StringDecoder.decode(4115169362201055810L));
                // Update state with details from Billing Library
                if (monthlyItem != null)
                {
                    binding.sizeLabel.setText(monthlyItem.a());
                }

                if (annualItem != null)
                {
                    binding.colorLabel.setText(annualItem.a());
                }


                // The savings line needs both products; with either missing it keeps whatever text
                // it had.
                if (monthlyItem != null && annualItem != null)
                {
                    // Compare the annual price per month with the monthly price
                    float monthlyPrice = monthlyItem.b.optLong("price_amount_micros") / 1000000f;
                    float annualPrice = annualItem.b.optLong("price_amount_micros") / 1000000f;
                    float monthlyAnual = annualPrice / 12f;

                    float priceDiff = monthlyAnual / monthlyPrice;

                    int disc = (int)((1f-priceDiff)*100f);

                    DecimalFormat discFormat = new DecimalFormat(StringDecoder.decode(4115175637148275266L));
                    String discStr = discFormat.format((float) disc);

                    // The per-month figure is prefixed with the annual product's currency code and
                    // a decoded separator. It is then put, with the discount, into the g2 format
                    // string.
                    String priceCurrencyCode = annualItem.b.optString("price_currency_code");

                    final DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(4115170362928435778L));
                    String priceStr = decimalFormat.format(monthlyAnual);
                    String priceText = priceCurrencyCode + StringDecoder.decode(4115170350043533890L) + priceStr;

                    priceText = String.format(getString(R.string.g2), priceText, discStr);

                    binding.valueLabel.setText(priceText);
                }
            }
        });


        billingViewModel.subsSkuDetails.observe(this, skuMap ->
        {
            if (skuMap != null)
            {
                refreshPurchases();
            }
        });



        viewModel.purchaseUpdates.observe(this, purchaseUpdate ->
        {
            if (purchaseUpdate != null)
            {
                // Each non-null update starts the billing flow from this activity through the
                // shared manager.
                billingViewModel.launchBillingFlow(PremiumActivity.this, purchaseUpdate);
            }
        });

        viewModel.errorCode.observe(this, code ->
        {
            // Every emitted code, null included, goes to the status toast.
            AppUtils.showStatusToast(PremiumActivity.this, code);
        });

        viewModel.errorMessages.observe(this, code ->
        {
            // A null message opens a fixed decoded URL; otherwise the message and the package name
            // fill a decoded format. The purchase click posts its notices here, so they end up as
            // parts of the opened URL rather than as on-screen text.
            String url = code == null? StringDecoder.decode(4115177054487482946L)
                    :  String.format(StringDecoder.decode(4115177243466043970L),
                    code, getApplicationContext().getPackageName());
            Intent browserIntent = new Intent(StringDecoder.decode(4115175293550891586L));
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        });


        viewModel.purchaseDetails.observe(this, purchaseDetails ->
        {

        });

        viewModel.purchaseInfo.observe(this, purchaseInfo ->
        {

        });


        viewModel.purchasing.observe(this, purchasing ->
        {
            if (purchasing)
            {
                e.f.a.d.f_2.j(PremiumActivity.this, R.string.jx);
            }
            else
            {
                e.f.a.d.e_2.g();
            }
        });

        viewModel.connected.observe(this, connected ->
        {
            // Runs only while premium is active and the connection reports true. The preference
            // flag defaults to true and is cleared before the snackbar shows, so later connections
            // skip it until the app's data is cleared.
            if (BillingFlags.premiumActive)
            {
                if (connected)
                {
                    // preferences holding the one-time flag
                    SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(4115176753839772226L),
                                                                            MODE_PRIVATE);

                    // read boolean value
                    boolean restore = preferences.getBoolean(StringDecoder.decode(4115176891278725698L), true);
                    if (restore)
                    {
                        // store boolean value
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean(StringDecoder.decode(4115176891278725698L), false);
                        // apply writes to disk in the background, but the in-memory value changes
                        // at once, so an immediate second connected event already reads false.
                        editor.apply();

                        // Indefinite length keeps the snackbar up until it is dismissed, and its
                        // text view is allowed ten lines.
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                                                            getString(R.string.j4),
                                                                            Snackbar.LENGTH_INDEFINITE);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text))
                                .setMaxLines(10);
                        snackbar.setAction(getString(R.string.g3), new DismissListener(PremiumActivity.this, snackbar));
                        snackbar.show();
                    }
                }
            }
        });



    } // end onCreate()




    public void showTerms(View view)
    {
        // Opens the terms URL from a string resource; the clicked view is not used.
        String url = getString(R.string.j1);
        Intent browserIntent = new Intent(StringDecoder.decode(4115175765997294146L),
                Uri.parse(url));
        startActivity(browserIntent);
    }





    // Select the clicked option and clear the "checked" state of the other one.
    public View.OnClickListener tierClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Each layout pairs with one radio: size_layout with sizeRadio and color_layout with
            // valueRadio, and resource 0 clears the highlight. Clicks from any other view change
            // nothing.
            switch (v.getId())
            {
                case R.id.size_layout:
                    binding.sizeLayout.setBackgroundResource(R.drawable.c3);
                    binding.colorLayout.setBackgroundResource(0);
                    binding.sizeRadio.setChecked(true);
                    binding.valueRadio.setChecked(false);
                    break;
                case R.id.color_layout:
                    binding.sizeLayout.setBackgroundResource(0);
                    binding.colorLayout.setBackgroundResource(R.drawable.c3);
                    binding.sizeRadio.setChecked(false);
                    binding.valueRadio.setChecked(true);
                    break;
            }
        }
    };




    public View.OnClickListener purchaseClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Buy, upgrade or open the store page depending on what is already owned
            View options = findViewById(R.id.options_layout);
            RadioButton firstButton = (RadioButton) options.findViewById(R.id.size_radio);
            RadioButton secondButton = (RadioButton) options.findViewById(R.id.value_radio);
            // With the first option checked, owning both of its products, or only the first, posts
            // a message. Owning only the second requests a purchase with two ids. Owning neither
            // buys the product whose details fill the first label. With neither radio checked
            // nothing happens.
            if (firstButton.isChecked())
            {
                boolean firstOwned = PurchaseUtils.containsSku(viewModel.purchaseHistory.getValue(),
                        StringDecoder.decode(4115168193969951298L));
                boolean secondOwned = PurchaseUtils.containsSku(viewModel.purchaseHistory.getValue(),
                        StringDecoder.decode(4115168344293806658L));
                if (firstOwned && secondOwned)
                {
                    viewModel.errorMessages.postValue(StringDecoder.decode(4115168370063610434L));
                }
                else if (firstOwned && !secondOwned)
                {
                    viewModel.errorMessages.postValue(StringDecoder.decode(4115168537567334978L));
                }
                else if (!firstOwned && secondOwned)
                {
                    viewModel.launchPurchase(StringDecoder.decode(4115166488867934786L),
                            StringDecoder.decode(4115166518932705858L));
                }
                else
                {
                    viewModel.launchPurchase(StringDecoder.decode(4115169194697331266L), null);
                }
            }
            else if (secondButton.isChecked())
            {
                PurchaseUtils.containsSku(viewModel.pendingPurchases.getValue(), StringDecoder.decode(4115166832465318466L));
                // The second option checks its own pair of ids. There, owning only the second
                // posts a message, owning only the first requests a two-id purchase, and owning
                // neither buys the product whose details fill the second label.
                boolean firstOwned = PurchaseUtils.containsSku(viewModel.purchaseHistory.getValue(),
                        StringDecoder.decode(4115166862530089538L));
                boolean secondOwned = PurchaseUtils.containsSku(viewModel.purchaseHistory.getValue(),
                        StringDecoder.decode(4115167012853944898L));
                if (firstOwned && secondOwned)
                {
                    viewModel.errorMessages.postValue(StringDecoder.decode(4115167176062702146L));
                }
                else if (!firstOwned && secondOwned)
                {
                    viewModel.errorMessages.postValue(StringDecoder.decode(4115167201832505922L));
                }
                else if (firstOwned && !secondOwned)
                {
                    viewModel.launchPurchase(StringDecoder.decode(4115167365041263170L),
                            StringDecoder.decode(4115167390811066946L));
                }
                else
                {
                    viewModel.launchPurchase(StringDecoder.decode(4115169362201055810L), null);
                }
            }
        }
    };


    public View.OnClickListener closeClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {

            finish();

        }
    };



    @Override
    public void onStop()
    {
        super.onStop();
        // Stop observing the lifecycle with the BillingManager
        Lifecycle lifecycle = getLifecycle();
        // Pairs with the addObserver in onCreate; from here on the manager stops getting this
        // activity's lifecycle events.
        lifecycle.removeObserver(billingViewModel);
    }

}
