package app.voter;

/**
 * All fields are public and mutable, with no validation. Every value, including age, is carried as
 * a String.
 */
public class RegistrationRequest {
    @ga.a_2
    @ga.c_2("epicNumber")
    public String epicNumber;

    /**
     * mobNo and mobileNumber are separate fields; assigning one leaves the other unchanged.
     */
    @ga.a_2
    @ga.c_2("mobNo")
    public String mobNo;

    @ga.a_2
    @ga.c_2("mobileNumber")
    public String mobileNumber;

    @ga.a_2
    @ga.c_2("otp")
    public String otp;

    @ga.a_2
    @ga.c_2("firstName")
    public String firstName;

    @ga.a_2
    @ga.c_2("age")
    public String age;

    @ga.a_2
    @ga.c_2("gender")
    public String gender;


    @ga.a_2
    @ga.c_2("relationName")
    public String relationName;


    @ga.a_2
    @ga.c_2("stateCd")
    public String stateCd;

    @ga.a_2
    @ga.c_2("districtCd")
    public String districtCd;


    @ga.a_2
    @ga.c_2("acNo")
    public String acNo;

    @ga.a_2
    @ga.c_2("securityKey")
    public String securityKey;


    /**
     * Defaults to the literal "na" rather than null. This field and captchaData hold a string
     * until a caller assigns something else.
     */
    @ga.a_2
    @ga.c_2("captchaId")
    public String captchaId = "na";


    @ga.a_2
    @ga.c_2("captchaData")
    public String captchaData = "na";

    @ga.a_2
    @ga.c_2("lastName")
    public String lastName;
    @ga.a_2
    @ga.c_2("relationLastName")
    public String relationLastName;


}
