package net;

public class ProviderHolder extends AbstractComponent
{
    private final TickTimer provider;
    
    public ProviderHolder(TickTimer provider)
    {
        this.provider = provider;
    }
    
    /**
     * Gets the provider from the component
     * 
     * @return the provider
     */
    public TickTimer getProvider()
    {
        return provider;
    }
}
