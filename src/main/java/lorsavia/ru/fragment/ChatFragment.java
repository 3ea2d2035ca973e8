/*
 * Shows a live chat screen. It loads the message history from the "chat" API. Depending on whether
 * the reply carries a user, it shows either a message input or social login buttons. It then
 * appends live messages that arrive by broadcast. onActivityCreated wires the click listeners,
 * registers a receiver for MAIN intents in category "chat" and starts the first load. onResume and
 * onPause tell RealplexorService to start and stop chat delivery. Each load replaces the rows list
 * and adapter, the receiver then grows that list, and scrollDown keeps the newest row in view.
 */
package lorsavia.ru.fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.Log;
import ixvemex.libs3.list.SupportFragmentListAdapter;

import lorsavia.ru.R;
import lorsavia.ru.activity.FacebookActivity;
import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.activity.VKontakteActivity;
import lorsavia.ru.adapter.ChatAdapter;
import lorsavia.ru.adapter.ChatRow;
import lorsavia.ru.core.Api;
import lorsavia.ru.core.Me;
import lorsavia.ru.service.RealplexorService;
import lorsavia.ru.view.SearchLayout;

public class ChatFragment extends SupportFragmentListAdapter<MainActivity, ChatRow> implements View.OnClickListener {

    /**
     * Request code shared by the VK and Facebook login activities and checked in onActivityResult.
     */
    private static final int AUTH = 1;
    private View chat_input_layout, chat_auth_layout, vk, fb, button_send;
    private EditText input;
    private BroadcastReceiver mReceiver;
    /**
     * Root layout: it reports keyboard show/hide events and is used to hide the keyboard in
     * onPause.
     */
    private SearchLayout view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here so onActivityCreated can use them; list and progress are fields
        // inherited from the base class.
        view = (SearchLayout)inflater.inflate(R.layout.chat, container, false);
        list = (ListView)view.findViewById(R.id.list);
        progress = view.findViewById(R.id.progress);
        chat_input_layout = view.findViewById(R.id.chat_input_layout);
        chat_auth_layout = view.findViewById(R.id.chat_auth_layout);
        vk = view.findViewById(R.id.vk);
        fb = view.findViewById(R.id.fb);
        button_send = view.findViewById(R.id.button_send);
        input = (EditText)view.findViewById(R.id.input);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Removes the base class's loading footer; getPage fetches the whole history in one
        // request.
        getListView().removeFooterView(footer_loader);
        // The input stays hidden until append finds a signed-in user or a login returns RESULT_OK.
        chat_input_layout.setVisibility(View.GONE);
        getActivity().getActionBar().setTitle(R.string.Title_Chat);
        button_send.setOnClickListener(this);
        vk.setOnClickListener(this);
        fb.setOnClickListener(this);
        // Scrolls to the newest message whenever the soft keyboard opens.
        view.setOnKeyboardListener(new SearchLayout.OnKeyboardListener() {
            @Override public void onShow() { scrollDown(); }
            @Override public void onHide() { }
        });

        //BroadCastReceiver
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
        // Only intents with action MAIN and category "chat" reach this receiver; each one carries
        // a single message as the name, img and message extras.
        intentFilter.addCategory("chat");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ChatRow row = new ChatRow();
                row.title = intent.getStringExtra("name");
                row.img = intent.getStringExtra("img");
                row.message = intent.getStringExtra("message");
                // Appends to the same rows list the current adapter holds, so notifying that
                // adapter is enough to show the new row.
                rows.add(row);
                adapter.notifyDataSetChanged();
                scrollDown();
            }
        };
        // Registered on the activity and unregistered in onDestroyView, so it lives as long as the
        // view.
        activity.registerReceiver(mReceiver, intentFilter);

        getPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the push service into chat mode while the fragment is visible; onPause sends the
        // stop type.
        getActivity().startService(new Intent(getActivity(), RealplexorService.class).putExtra("type", RealplexorService.TYPE_CHAT_START));
    }

    @Override
    public void onPause() {
        super.onPause();
        view.keyboardHide(input);
        getActivity().startService(new Intent(getActivity(), RealplexorService.class).putExtra("type", RealplexorService.TYPE_CHAT_STOP));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(mReceiver);
    }

    @Override
    protected void getPage() {
        RequestParams params = new RequestParams();
        params.put("v", "2");
        Api.get("chat", params, new AjaxHandler(){
            @Override
            public void onSuccess(JSONObject r) {
                super.onSuccess(r);
                // isActive comes from the base class; a reply that arrives while it is false is
                // dropped.
                if (isActive) append(r);
            }
        });
    }

    private void append(JSONObject r) {
        try {
            progressHide();
            // A signed-out reply holds JSON null under "user", which getString returns as the text
            // "null". Otherwise "user" is an object whose id, name and photo are copied into the
            // static Me fields.
            if (r.getString("user").equals("null")) chat_auth_layout.setVisibility(View.VISIBLE);
            else {
                chat_input_layout.setVisibility(View.VISIBLE);
                Me.id = r.getJSONObject("user").getInt("id");
                Me.name = r.getJSONObject("user").getString("name");
                Me.photo = r.getJSONObject("user").getString("photo");
            }
            // Each load rebuilds rows and the adapter from scratch, so messages added earlier by
            // the receiver are replaced by the server's list.
            rows = ChatRow.createArray(r.getJSONArray("chat"));
            adapter = new ChatAdapter(getActivity(), R.layout.chat_row, rows, pageScrolling);
            setAdapter(adapter);
            scrollDown();

            NotificationManager nm = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the notification with id 2 once the history is on screen.
            nm.cancel(2);
        } catch (JSONException e) { Log.e(e.getMessage(), e); }
    }

    private void sendMessage() {
        String message = input.getText().toString();
        // Only an empty string is rejected; text made only of spaces is still sent.
        if (message.length() == 0) Toast.makeText(activity, R.string.write_message, Toast.LENGTH_SHORT).show();
        else {
            // The field is cleared before the request. The success reply is ignored, so the list
            // changes only through the receiver or a reload.
            input.setText("");
            RequestParams params = new RequestParams();
            params.put("message", message);
            Api.url("chat", params, new AjaxHandler(){
                @Override
                public void onSuccess(JSONObject r) { }
            });
        }
    }

    private void scrollDown() {
        // Posted to the list's queue so that it runs after the pending layout. It does nothing
        // before the first load has created the adapter.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) list.setSelection(adapter.getCount() - 1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_send:
                sendMessage();
                break;
            case R.id.vk:
                startActivityForResult(new Intent(activity, VKontakteActivity.class), AUTH);
                break;
            case R.id.fb:
                startActivityForResult(new Intent(activity, FacebookActivity.class), AUTH);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ChatFragment.onActivityResult and resultCode = " + resultCode + ", requestCode = " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AUTH:
                // Only a successful login swaps the login buttons for the input; Me is not
                // refreshed here.
                if (resultCode == Activity.RESULT_OK) {
                    chat_auth_layout.setVisibility(View.GONE);
                    chat_input_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) { }
}
