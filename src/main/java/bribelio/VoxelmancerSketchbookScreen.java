/*
 * Client-side sketchbook that shows recorded item ids as a searchable grid with the three fuel
 * counts, lets the player pick one to create, and can ask the server to recycle the held item. The
 * constructor resolves and sorts the ids once. Drawing and clicking share the same filter and
 * 9-column layout. The constructor's arguments follow sendBook's packet order: ids, then red,
 * green and blue.
 */
package bribelio;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class VoxelmancerSketchbookScreen extends class_437 {
    /**
     * The fuel counts are a snapshot taken when the screen opens and do not change while it stays
     * open.
     */
    private final List<class_1792> records = new ArrayList<>(); private final int red,green,blue; private class_1792 selected; private class_342 search;
    /**
     * Ids that resolve to the fallback item are dropped; sorting by full id fixes the grid order.
     */
    public VoxelmancerSketchbookScreen(List<String> ids,int red,int green,int blue){super(class_2561.method_43470("Voxelmancer Sketchbook"));for(String s:ids){var i=class_7923.field_41178.method_10223(new class_2960(s));if(i!=class_1802.field_8162)records.add(i);}records.sort(Comparator.comparing(i->class_7923.field_41178.method_10221(i).toString()));this.red=red;this.green=green;this.blue=blue;}
    /**
     * Recycle Held sends an empty RECYCLE_VOXEL packet and leaves the screen open, so the fuel
     * shown stays as it was until the screen is reopened.
     */
    @Override protected void method_25426(){int x=field_22789/2-150,y=field_22790/2-105;search=new class_342(field_22793,x+10,y+24,180,18,class_2561.method_43470("Search recorded items"));method_37063(search);method_37063(class_4185.method_46430(class_2561.method_43470("Create"),b->create()).method_46434(x+205,y+24,80,20).method_46431());method_37063(class_4185.method_46430(class_2561.method_43470("Recycle Held"),b->ClientPlayNetworking.send(CurseBreakers.RECYCLE_VOXEL, PacketByteBufs.empty())).method_46434(x+205,y+50,80,20).method_46431());}
    /**
     * Sends the selected full id on CREATE_VOXEL and closes the screen; with nothing selected it
     * does nothing.
     */
    private void create(){if(selected==null)return;var b=PacketByteBufs.create();b.method_10814(class_7923.field_41178.method_10221(selected).toString());ClientPlayNetworking.send(CurseBreakers.CREATE_VOXEL,b);method_25419();}
    /**
     * The search matches only the id path, not the namespace. Match n sits at column n%9 and row
     * n/9 with a 21 px pitch. Row 6 would start at y+198, past y+190, so at most 54 cells draw.
     */
    @Override public void method_25394(class_332 c,int mx,int my,float t){method_25420(c);int x=field_22789/2-150,y=field_22790/2-105;c.method_25294(x,y,x+300,y+210,0xEE141A29);c.method_49601(x,y,300,210,0xFF71D8FF);c.method_27535(field_22793,field_22785,x+10,y+8,-1);c.method_25303(field_22793,"Categories: Items & Blocks     Fuel  R: "+red+" G: "+green+" B: "+blue,x+10,y+48,0xFFFFE27A);String f=search.method_1882().toLowerCase();int idx=0;for(var i:records){String id=class_7923.field_41178.method_10221(i).method_12832();if(!f.isEmpty()&&!id.contains(f))continue;int sx=x+10+(idx%9)*21,sy=y+72+(idx/9)*21;if(sy>y+190)break;c.method_25294(sx,sy,sx+18,sy+18,i==selected?0xFF4FD0FF:0xFF444B5D);c.method_51427(new class_1799(i),sx+1,sy+1);if(mx>=sx&&mx<sx+18&&my>=sy&&my<sy+18)c.method_51446(field_22793,new class_1799(i),mx,my);idx++;}
        // The cost text is fixed and is not computed from the selected item.
        c.method_25303(field_22793,selected==null?"Select a recorded item/block":"Preview: "+class_7923.field_41178.method_10221(selected).method_12832()+" | Cost: 2+ each | 2 crafting phases",x+10,y+194,0xFFD9E7FF);
        super.method_25394(c,mx,my,t);}
    /**
     * Must mirror the drawing loop's filter, order and geometry, or a click selects a different
     * item from the one under the cursor.
     */
    @Override public boolean method_25402(double mx,double my,int b){int x=field_22789/2-150,y=field_22790/2-105;int idx=0;String f=search.method_1882().toLowerCase();for(var i:records){String id=class_7923.field_41178.method_10221(i).method_12832();if(!f.isEmpty()&&!id.contains(f))continue;int sx=x+10+(idx%9)*21,sy=y+72+(idx/9)*21;if(sy>y+190)break;if(mx>=sx&&mx<sx+18&&my>=sy&&my<sy+18){selected=i;return true;}idx++;}return super.method_25402(mx,my,b);}
}
