package com.galvenix.dnschanger;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import app.databinding.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ResLayoutsTmpTest {
  @Test public void inflateAll() throws Exception {
    for (int theme : new int[]{R.style.AppThemeDark, R.style.AppThemeLight, R.style.AppThemeBlack}) {
      Context c = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), theme);
      LayoutInflater li = LayoutInflater.from(c);
      FrameLayout p = new FrameLayout(c);
      String[] names = {"about","add_server","server_item","latency_server_item","dns_result_item","lookup_layout","home_card","drawer_header","header",
        "activity_dns_server_list","activity_network_info","activity_settings","activity_startup","activity_upgrade","activity_verify_auth","activity_view_policy_terms",
        "dialog_app_filter","dialog_backup_restore_pref","dialog_info_list","action_row","checkbox_pair","fab_list","glow_panel","icon_row","label","recycler_panel","recycler_view","search_bar","two_label","po_dropdown_item"};
      for (String n : names) {
        try { li.inflate(c.getResources().getIdentifier(n, "layout", c.getPackageName()), p, false); }
        catch (Throwable t) { System.out.println("FAIL " + n + ": " + t); }
      }
      try {
      AboutBinding.inflate(li); AddServerBinding.inflate(li); ServerItemBinding.inflate(li, p, false); LatencyServerItemBinding.inflate(li, p, false);
      DnsResultItemBinding.inflate(li, p, false); LookupLayoutBinding.inflate(li); HomeCardBinding.inflate(li);
      FabRecyclerBinding.inflate(li); ChartStatsBinding.inflate(li); FrameContentBinding.inflate(li); ImageCardBinding.inflate(li);
      DetailDialogBinding.inflate(li); FrameOnlyBinding.inflate(li); WebPageBinding.inflate(li); CheckBoxGroupBinding.inflate(li);
      ActionRowBinding.inflate(li); CheckboxPairBinding.inflate(li); FabListBinding.inflate(li); GlowPanelBinding.inflate(li); IconRowBinding.inflate(li);
      LabelBinding.inflate(li); RecyclerPanelBinding.inflate(li); RecyclerViewBinding.inflate(li); SearchBarBinding.inflate(li); TwoLabelBinding.inflate(li, p, false);
      DrawerMainBinding.inflate(li);
      System.out.println("BINDINGS OK " + theme);
      } catch (Throwable t) { System.out.println("BFAIL " + t); t.printStackTrace(System.out); }
    }
    c2();
  }
  void c2() {
    Context c = ApplicationProvider.getApplicationContext();
    System.out.println("raw " + new java.util.Scanner(c.getResources().openRawResource(R.raw.servers)).nextLine());
    androidx.preference.PreferenceManager pm = new androidx.preference.PreferenceManager(new ContextThemeWrapper(c, R.style.AppThemeDark));
    System.out.println("prefs " + pm.inflateFromResource(new ContextThemeWrapper(c, R.style.AppThemeDark), R.xml.preferences, null).getPreferenceCount());
  }
}
