/*
 * Holds three strings fixed at construction and a counter that starts at 0 and is the only field
 * that can change.
 */
package my.game.sntat;

public final  class SearchItem {
        public final String firstValue;
        public int counter;
        public final String secondValue;
        public final String thirdValue;


        public SearchItem(String firstValue,String secondValue,String thirdValue ){
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.counter = 0;
            this.thirdValue = thirdValue;
        }
    }
