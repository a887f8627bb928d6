/*
 * Shows one customer's profile passed in by the launching intent. onCreate inflates the view
 * binding. initView then reads the "USER_INFO" parcelable and the "TITLE" extra, and setListener
 * wires the back, purchase-history and greeting-card buttons. The twelve text fields are repainted
 * from the shared customer field through fillCustomerInfo on every onResume, and also when a
 * result arrives with request code 123 and RESULT_OK. That result path first replaces customer
 * with the "new_info" extra, so later history requests use the updated id. initView runs inside
 * onCreate, so customer is already set when the first onResume repaints.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.NewCustomBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityBirthdayDetailBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

/**
 *明细**/
public class UserInfoDetailActivity extends ScreenClipBaseActivity {
    /**
     * Values expected in the "TITLE" extra; initView compares the extra against them to pick the
     * header text.
     */
    public static final int CUSTOMER = 0X10;
    public static final int BIRTHDAY = 0X11;

    /**
     * Assigned in onCreate before initView and setListener run, since both read it.
     */
    public ActivityBirthdayDetailBinding binding;
    public Bundle extras;
    /**
     * Customer on screen; stays null when the intent has no extras or no "USER_INFO", in which
     * case fillCustomerInfo clears every field.
     */
    public NewCustomBean customer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBirthdayDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every resume, not only after creation, so the screen follows customer after
        // returning from another screen.
        fillCustomerInfo(customer);
    }


    private void initView() {
        binding.includeTop.titleCenter.setText(R.string.my_customer);
        binding.includeTop.imageViewRight.setVisibility(View.VISIBLE);
        binding.includeTop.txtTitleleft.setVisibility(View.GONE);
        binding.includeTop.titleRight.setVisibility(View.GONE);

        // Without extras, customer stays null and the title keeps the value set above.
        extras = getIntent().getExtras();
        if (extras != null) {
            customer = extras.getParcelable("USER_INFO");
            // getInt returns 0 when "TITLE" is absent, which matches neither 0x10 nor 0x11, so the
            // title set above is kept.
            int typeName = extras.getInt("TITLE");
            if (typeName == CUSTOMER) {
                binding.includeTop.titleCenter.setText(R.string.my_customer);
            } else if (typeName == BIRTHDAY) {
                binding.includeTop.titleCenter.setText(R.string.my_customer);
            }
        }
    }

    public void setListener() {
        binding.includeTop.titleLeft.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                UserInfoDetailActivity.this.onBackPressed();
            }
        });
        binding.hiddenLl9.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Extra guard through Util.isFastClicks; when it reports a fast click the tap is
                // dropped and no page opens.
                if (Util.isFastClicks() || customer == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("titleName", getString(R.string.bought_history));
                // Builds the history page from the current customer's id, e.g. id abc gives
                // /mycustomer/historybuylist?memberId=abc, which is handed to DTapi.getUri.
                bundle.putString("webViewUrl",
                        DTapi.getUri("/mycustomer/historybuylist?memberId=" + customer.get_id()));
                WebOpenClass.getInstance().openWebViewActivity(appContext, bundle);
            }
        });
        binding.tvSendCard.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Opens the greeting-card index with fixed referer title and module strings and an
                // empty assembly name; no customer data is passed along.
                Bundle bundle = new Bundle();
                bundle.putString("refererTitle", "我的客户");
                bundle.putString("refererModule", "圈子");
                bundle.putString("refererAssemblyName", "");
                ActivityJumpUtil.openActivity(UserInfoDetailActivity.this, GreetCardIndexActivity.class, bundle);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 123 with RESULT_OK is handled here; every result still reaches the
        // superclass afterwards.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            customer = data.getParcelableExtra("new_info");
            fillCustomerInfo(customer);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes each customer field into its own text view; a null customer clears all twelve views
     * instead.
     */
    public final void fillCustomerInfo(NewCustomBean customer) {
        if (customer != null) {
            binding.userInfoTv1.setText(customer.getName());
            binding.userInfoTv2.setText(customer.getMobile());
            binding.userInfoTv3.setText(customer.getEmail());
            // The address is written only when province, city and address are all non-empty,
            // joined with no separator; otherwise the view is cleared.
            if (!TextUtils.isEmpty(customer.getProvince_name()) &&
                    !TextUtils.isEmpty(customer.getCity_name()) && !TextUtils.isEmpty(customer.getAddress())) {
                binding.userInfoTv4.setText(customer.getProvince_name() + customer.getCity_name() + customer.getAddress());
            } else {
                binding.userInfoTv4.setText("");
            }
            if (customer.getType() != null) {
                // Maps the document-type code to a string resource; code 5, any unlisted code and
                // a null type all clear the view.
                switch (customer.getType()) {
                    case "0":
                        binding.userInfoTv5.setText(R.string.other);
                        break;
                    case "1":
                        binding.userInfoTv5.setText(R.string.card_id);
                        break;
                    case "2":
                        binding.userInfoTv5.setText(R.string.passport);
                        break;
                    case "3":
                        binding.userInfoTv5.setText(R.string.offers);
                        break;
                    case "4":
                        binding.userInfoTv5.setText(R.string.tongbao);
                        break;
                    case "6":
                        binding.userInfoTv5.setText(R.string.g_a_card);
                        break;
                    case "7":
                        binding.userInfoTv5.setText(R.string.tw_card);
                        break;
                    case "8":
                        binding.userInfoTv5.setText(R.string.birth_card);
                        break;
                    case "9":
                        binding.userInfoTv5.setText(R.string.back_card);
                        break;
                    default:
                        binding.userInfoTv5.setText("");
                        break;
                }
            } else {
                binding.userInfoTv5.setText("");
            }
            // Appending an empty string converts the value, so a null card id or birthday appears
            // as the letters null instead of reaching setText as null.
            binding.userInfoTv6.setText(customer.getCardid() + "");
            binding.userInfoTv7.setText(customer.getBirthday() + "");
            // Sex codes 1 and 2 map to fixed labels; any other value or null clears the view.
            if (customer.getSex() != null) {
                if (customer.getSex().equals("1")) {
                    binding.userInfoTv8.setText("男");
                } else if (customer.getSex().equals("2")) {
                    binding.userInfoTv8.setText("女");
                } else {
                    binding.userInfoTv8.setText("");
                }
            } else {
                binding.userInfoTv8.setText("");
            }
            // Profession is skipped when null or the literal string "null", clearing the view
            // instead.
            if (customer.getProfession() != null && !customer.getProfession().equals("null")) {
                binding.userInfoTv9.setText(customer.getProfession() + "");
            } else {
                binding.userInfoTv9.setText("");
            }
            // A null or "null" income clears the view here; otherwise the check below writes any
            // non-empty income.
            if (customer.getIncome() == null || customer.getIncome().equals("null")) {
                binding.userInfoTv10.setText("");
            } else if (!TextUtils.isEmpty(customer.getIncome())) {
                binding.userInfoTv10.setText(customer.getIncome());
            }

            // Grade 1 gets one label; 0, any other value and null all get the same second label.
            if (customer.getGrade() != null) {
                if (customer.getGrade().equals("1")) {
                    binding.userInfoTv11.setText("优质");
                } else if (customer.getGrade().equals("0")) {
                    binding.userInfoTv11.setText("一般");
                } else {
                    binding.userInfoTv11.setText("一般");
                }
            } else {
                binding.userInfoTv11.setText("一般");
            }
            // An empty remark clears the view.
            if (!TextUtils.isEmpty(customer.getRemark())) {
                binding.userInfoTv12.setText(customer.getRemark());
            } else {
                binding.userInfoTv12.setText("");
            }

        } else {
            binding.userInfoTv1.setText("");
            binding.userInfoTv2.setText("");
            binding.userInfoTv3.setText("");
            binding.userInfoTv4.setText("");
            binding.userInfoTv5.setText("");
            binding.userInfoTv6.setText("");
            binding.userInfoTv7.setText("");
            binding.userInfoTv8.setText("");
            binding.userInfoTv9.setText("");
            binding.userInfoTv10.setText("");
            binding.userInfoTv11.setText("");
            binding.userInfoTv12.setText("");
        }
    }
}
