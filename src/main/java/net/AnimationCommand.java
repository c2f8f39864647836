package net;

import java.util.List;

public class AnimationCommand extends CommandSupport {
    private static final String[] strings;

    static {
        // Decodes the string table from two packed sections of length-prefixed chunks
        String[] table = new String[49];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0004';
        int pos = -1;
        int key = 34;
        boolean lastSection = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 14;
                        break;
                    case 1:
                        mask = 26;
                        break;
                    case 2:
                        mask = 91;
                        break;
                    case 3:
                        mask = 33;
                        break;
                    case 4:
                        mask = 56;
                        break;
                    case 5:
                        mask = 122;
                        break;
                    default:
                        mask = 10;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            table[count++] = new String(chars).intern();
            if ((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (lastSection) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '"';
            pos = -1;
            key = 22;
            lastSection = true;
        }
        strings = table;
    }

    @Override
    public String getName() {
        return strings[5];
    }
    
    @Override
    public int getPermissionLevel() {
        return 2;
    }
    
    @Override
    public String describe(PlayerConnection2 sender) {
        return strings[41];
    }
    
    @Override
    public void update(PlayerConnection2 sender, String[] args) throws CommandException {
        if (args.length < 1) {
            throw new UsageException(strings[18], new Object[0]);
        }
        
        AnimatedViewport target = this.getController();
        
        if (args[0].equals(strings[12])) {
            if (args.length == 2 || args.length == 3) {
                double start = target.getCurrent();
                double end = parseDoubleRange(args[1], 1.0D, 6.0E7D);
                long totalTime = (args.length > 2) ? parseLongRange(args[2], 0L, 9223372036854775L) * 1000L : 0L;
                
                if (totalTime > 0L) {
                    target.animateTo(start, end, totalTime);
                    
                    if (start > end) {
                        notifyOperators(sender, this, strings[10], new Object[] {
                            String.format(strings[11], new Object[] { Double.valueOf(end) }),
                            String.format(strings[0], new Object[] { Double.valueOf(start) }),
                            Long.toString(totalTime / 1000L)
                        });
                    } else {
                        notifyOperators(sender, this, strings[32], new Object[] {
                            String.format(strings[0], new Object[] { Double.valueOf(end) }),
                            String.format(strings[0], new Object[] { Double.valueOf(start) }),
                            Long.toString(totalTime / 1000L)
                        });
                    }
                } else {
                    target.setTarget(end);
                    
                    notifyOperators(sender, this, strings[45], new Object[] {
                        String.format(strings[0], new Object[] { Double.valueOf(end) }),
                        String.format(strings[0], new Object[] { Double.valueOf(start) })
                    });
                }
            } else {
                throw new UsageException(strings[17], new Object[0]);
            }
        } else {
            double deltaPos, start;
            long deltaTime, totalTime;
            
            if (args[0].equals(strings[28])) {
                if (args.length == 2 || args.length == 3) {
                    start = target.getProgress();
                    deltaPos = parseDoubleRange(args[1], -start, 6.0E7D - start);
                    deltaTime = target.getRemainingTime();
                    totalTime = deltaTime + ((args.length > 2) ? parseLongRange(args[2], 0L, 9223372036854775L) * 1000L : 0L);
                    
                    if (totalTime > 0L) {
                        target.animateTo(start, start + deltaPos, totalTime);
                        
                        if (start > start + deltaPos) {
                            notifyOperators(sender, this, strings[42], new Object[] {
                                String.format(strings[0], new Object[] { Double.valueOf(start + deltaPos) }),
                                String.format(strings[0], new Object[] { Double.valueOf(start) }),
                                Long.toString(totalTime / 1000L)
                            });
                        } else {
                            notifyOperators(sender, this, strings[29], new Object[] {
                                String.format(strings[0], new Object[] { Double.valueOf(start + deltaPos) }),
                                String.format(strings[0], new Object[] { Double.valueOf(start) }),
                                Long.toString(totalTime / 1000L)
                            });
                        }
                    } else {
                        target.setTarget(start + deltaPos);
                        
                        notifyOperators(sender, this, strings[1], new Object[] {
                            String.format(strings[0], new Object[] { Double.valueOf(start + deltaPos) }),
                            String.format(strings[0], new Object[] { Double.valueOf(start) })
                        });
                    }
                } else {
                    throw new UsageException(strings[25], new Object[0]);
                }
            } else if (args[0].equals(strings[21])) {
                if (args.length == 3) {
                    BlockPos position = sender.getPlayerList();
                    double centerX = parseRelativeDouble(position.getX() + 0.5D, args[1], true);
                    double centerZ = parseRelativeDouble(position.getZ() + 0.5D, args[2], true);
                    target.setPosition(centerX, centerZ);
                    
                    notifyOperators(sender, this, strings[44], new Object[] {
                        Double.valueOf(centerX), Double.valueOf(centerZ)
                    });
                } else {
                    throw new UsageException(strings[39], new Object[0]);
                }
            } else if (args[0].equals(strings[46])) {
                if (args.length < 2) {
                    throw new UsageException(strings[43], new Object[0]);
                }
                
                if (args[1].equals(strings[20])) {
                    if (args.length != 3) {
                        throw new UsageException(strings[27], new Object[0]);
                    }
                    
                    deltaPos = parseDoubleMin(args[2], 0.0D);
                    start = target.getSpeed();
                    target.setSpeed(deltaPos);
                    
                    notifyOperators(sender, this, strings[33], new Object[] {
                        String.format(strings[0], new Object[] { Double.valueOf(deltaPos) }),
                        String.format(strings[0], new Object[] { Double.valueOf(start) })
                    });
                } else if (args[1].equals(strings[40])) {
                    if (args.length != 3) {
                        throw new UsageException(strings[6], new Object[0]);
                    }
                    
                    deltaPos = parseDoubleMin(args[2], 0.0D);
                    start = target.getDamping();
                    target.setDamping(deltaPos);
                    
                    notifyOperators(sender, this, strings[9], new Object[] {
                        String.format(strings[35], new Object[] { Double.valueOf(deltaPos) }),
                        String.format(strings[34], new Object[] { Double.valueOf(start) })
                    });
                }
            } else if (args[0].equals(strings[2])) {
                int tar;
                int cur;
                
                if (args.length < 2) {
                    throw new UsageException(strings[47], new Object[0]);
                }
                
                if (args[1].equals(strings[30])) {
                    if (args.length != 3) {
                        throw new UsageException(strings[19], new Object[0]);
                    }
                    
                    tar = parseIntMin(args[2], 0);
                    cur = target.getLevel();
                    target.setLevel(tar);
                    
                    notifyOperators(sender, this, strings[13], new Object[] {
                        Integer.valueOf(tar), Integer.valueOf(cur)
                    });
                } else {
                    if (!args[1].equals(strings[26])) {
                        return;
                    }
                    
                    if (args.length != 3) {
                        throw new UsageException(strings[24], new Object[0]);
                    }
                    
                    tar = parseIntMin(args[2], 0);
                    cur = target.getStep();
                    target.setStep(tar);
                    
                    notifyOperators(sender, this, strings[36], new Object[] {
                        Integer.valueOf(tar), Integer.valueOf(cur)
                    });
                }
            } else {
                if (!args[0].equals(strings[3])) {
                    throw new UsageException(strings[18], new Object[0]);
                }
                
                start = target.getProgress();
                sender.sendPacket(CommandResultType.QUERY_RESULT, MathHelper.floor(start + 0.5D));
                sender.sendMessage(new ChatMessage(strings[15], new Object[] { String.format(strings[14], new Object[] { Double.valueOf(start) }) }));
            }
        }
    }
    
    protected AnimatedViewport getController() {
        return Server.getInstance().worlds[0].getViewport();
    }
    
    @Override
    public List collect(PlayerConnection2 sender, String[] tokens, BlockPos position) {
        if (tokens.length == 1) {
            return matchOptionsArray(tokens, new String[] { strings[37], strings[16], strings[23], strings[31], strings[48], strings[22] });
        } else {
            if (tokens.length == 2 && tokens[0].equals(strings[23])) {
                return matchOptionsArray(tokens, new String[] { strings[8], strings[38] });
            }
            
            if (tokens.length >= 2 && tokens.length <= 3 && tokens[0].equals(strings[16])) {
                return getCoordTabCompletionsPartial(tokens, 1, position);
            }
            
            if (tokens.length == 2 && tokens[0].equals(strings[31])) {
                return matchOptionsArray(tokens, new String[] { strings[4], strings[7] });
            }
            
            return null;
        }
    }
}
