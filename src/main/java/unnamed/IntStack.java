/*
 * Growable int array used as a stack, with bulk pushes of three or four values and an in-place
 * quicksort over three-int records. size is both the count of used slots and the next write index;
 * pop and peekOr read from the top.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public int peekOr(int other){
        // Returns other when the stack is empty; for example, peekOr(-1) on an empty stack gives
        // -1.
        var p = size-1;
        if(p>=0) {
            other = data[p];
        }
        return other;
    }

    public int pop(){
        // Has no empty check: popping at size 0 throws ArrayIndexOutOfBoundsException.
        return data[--size];
    }

    public void push(int e) {
        if(size>=data.length){
            // The +1 lets a zero-capacity array grow: length 0 becomes 1, and 10 becomes 21.
            data = Arrays.copyOf(data,data.length*2+1);
        }
        data[size++]=e;
    }

    public void pushTriple(int e1,int e2,int e3) {
        int nSize= size+3;
        if(nSize>= data.length){
            // Grows to at least the three new slots: length 10 with size 8 gives max(11, 20) = 20.
            data = Arrays.copyOf(data,Math.max(nSize,data.length*2));
        }
        // Stores e1 and e2 offset by e3, then e3 itself: (2, 5, 10) pushes 12, 15, 10.
        data[size++]=e1+e3;
        data[size++]=e2+e3;
        data[size++]=e3;
    }

    public void pushQuad(int e1,int e2,int e3,int e4 ){
        int nSize=size+4;
        if(nSize>=data.length){
            data= Arrays.copyOf(data,Math.max(nSize,data.length*2));
        }
        data[size++]=e1;
        data[size++]=e2;
        data[size++]=e3;
        data[size++]=e4;
    }

    // Quicksorts the triples between l and r (inclusive start offsets) by their first, then second value.
    public void sortRange(int l,int r){
        if(l<r){
            int p=l-3;
            for(int j=l;j<r;j+=3){
                int a=data[j];
                int b=data[r];
                // The triple at r is the pivot; triples equal on both keys go to the left part.
                if(a<b||a==b&&data[j+1]<=data[r+1]) {
                   p+=3;
                   swapTriples(p,j);
                }
            }
            swapTriples(p+3,r);
            // p now ends the lower part and p+3 holds the pivot, so the pivot is left out of both
            // recursive calls.
            sortRange(l,p);
            sortRange(p+6,r);
        }
    }

    public void swapTriples(int e1,int e2) {
        int[] a = data;
        int q1 = a[e1];
        a[e1] = a[e2];
        a[e2] = q1;
        q1 = a[e1 + 1];
        a[e1 + 1] = a[e2 + 1];
        a[e2 + 1] = q1;
        q1 = a[e1 + 2];
        a[e1 + 2] = a[e2 + 2];
        a[e2 + 2] = q1;
    }

    public IntStack() {
        data=new int[10];
    }

    public IntStack(int stackSize) {
        data=new int[stackSize];
    }
}
