/*
 * Gson TypeToken that keeps the ArrayList<CountryCodeAndPhoneCode> type for deserializing a JSON
 * list.
 */
package dialog;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class CountryCodeListType extends TypeToken<ArrayList<CountryCodeAndPhoneCode>> {
}
