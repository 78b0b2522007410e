package dialog;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import reflect.TypeHolder;

/**
 * The subclass keeps ArrayList<CountryCodeAndPhoneCode> readable at runtime despite erasure.
 */
class CountryCodeListType extends TypeHolder<ArrayList<CountryCodeAndPhoneCode>> {
}
