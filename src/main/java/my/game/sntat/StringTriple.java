/*
 * Holds three strings set once in the constructor; none of them can be reassigned.
 */
package my.game.sntat;

public final  class StringTriple {
        public final String first;
        public final String second;
        public final String third;


        public StringTriple(String first,String second,String third ){
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
