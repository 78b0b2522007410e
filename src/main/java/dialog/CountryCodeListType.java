package dialog;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import app.json.TypeHolder;

/**
 * The subclass keeps ArrayList<CountryCodeAndPhoneCode> readable at runtime despite erasure.
 */
class CountryCodeListType extends TypeHolder<ArrayList<CountryCodeAndPhoneCode>> {
}
