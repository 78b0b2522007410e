package m5;

/** Hands out the indices 0 to 41, one method each (valueZero() is 0, valueFortyOne() is 41). */
public interface IndexProvider {
    int valueZero();
    int valueOne();
    int valueTwo();
    int valueThree();
    int valueFour();
    int valueFive();
    int valueSix();
    int valueSeven();
    int valueEight();
    int valueNine();
    int valueTen();
    int valueEleven();
    int valueTwelve();
    int valueThirteen();
    int valueFourteen();
    int valueFifteen();
    int valueSixteen();
    int valueSeventeen();
    int valueEighteen();
    int valueNineteen();
    int valueTwenty();
    int valueTwentyOne();
    int valueTwentyTwo();
    int valueTwentyThree();
    int valueTwentyFour();
    int valueTwentyFive();
    int valueTwentySix();
    int valueTwentySeven();
    int valueTwentyEight();
    int valueTwentyNine();
    int valueThirty();
    int valueThirtyOne();
    int valueThirtyTwo();
    int valueThirtyThree();
    int valueThirtyFour();
    int valueThirtyFive();
    int valueThirtySix();
    int valueThirtySeven();
    int valueThirtyEight();
    int valueThirtyNine();
    int valueForty();
    int valueFortyOne();
}
